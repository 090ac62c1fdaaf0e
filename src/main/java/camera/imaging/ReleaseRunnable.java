/*
 * Runnable whose mode, fixed at construction, selects an action on an untyped target, which must
 * match that mode. Mode 1 marks an encoder for stopping. Mode 2 reports an exclusive transaction
 * start to a database's query callback. Any other mode tears down a video surface view's surface
 * and texture.
 */
package camera.imaging;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.Collections;

import database.QueryInterceptorDatabase;
import encoder.EncoderImpl;
import glview.VideoSurfaceView;

public final class ReleaseRunnable implements Runnable {

    public final int mode;
    public final Object target;
    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((androidx.camera.core.l_2) target).e.cancel(true);
                break;
            case 1: {
                EncoderImpl encoder = (EncoderImpl) target;
                // stopPending is set whether or not the encoder is drained; the codec is stopped
                // and reset here only if drained is already true.
                encoder.stopPending = true;
                if (encoder.drained) {
                    encoder.codec.stop();
                    encoder.reset();
                }
            }
            break;
            case 2:
                ((QueryInterceptorDatabase) target).queryCallback.onQuery("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
                break;
            default: {
                VideoSurfaceView view = (VideoSurfaceView) target;
                Surface surface = view.surface;
                // Listeners hear of the destruction while the surface is still valid, before the
                // texture and surface are released.
                if (surface != null) {
                    for (VideoSurfaceView.SurfaceListener listener : view.listeners) {
                        listener.onSurfaceDestroyed(surface);
                    }
                }
                SurfaceTexture surfaceTexture = view.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled, so a second run skips the callbacks and the releases.
                view.surfaceTexture = null;
                view.surface = null;
            }
            break;
        }
    }
    public ReleaseRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
