package androidx.camera.core;

import android.view.Surface;

/** camera-core's SurfaceRequest.Result under its obfuscated name: a result code and the surface it concerns. */
public final class b_2 extends SurfaceRequest.Result {
    private final int resultCode;
    private final Surface surface;

    public b_2(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        this.surface = surface;
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }
}
