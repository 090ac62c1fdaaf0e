package androidx.camera.core;

import android.media.Image;

/** Opens camera-core's package-private AndroidImageProxy to callers outside the package. */
public final class ImageProxies {
    private ImageProxies() {}

    public static ImageProxy wrap(Image image) {
        return new AndroidImageProxy(image);
    }
}
