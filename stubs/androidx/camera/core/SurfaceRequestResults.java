package androidx.camera.core;

import android.view.Surface;

/** Opens camera-core's package-private SurfaceRequest.Result.of to callers outside the package. */
public final class SurfaceRequestResults {
    private SurfaceRequestResults() {}

    public static SurfaceRequest.Result of(int resultCode, Surface surface) {
        return SurfaceRequest.Result.of(resultCode, surface);
    }
}
