/*
 * Session error listener bound to a camera-side object. On an error event it requires the main
 * thread, then closes and clears that object's held deferrable surface if there is one.
 */
package camera.imaging;

import java.util.Objects;

import cameracore.DeferrableSurface;
import cameracore.ImageCaptureConfig;
import cameracore.SessionConfig;
import cameracore.StreamSpec;
import androidx.camera.core.impl.utils.Threads;

public final class SessionStateCallback implements SessionConfig.ErrorListener {
    public final androidx.camera.core.e_2 camera;

    public SessionStateCallback(androidx.camera.core.e_2 cameraStateCallback, String str, ImageCaptureConfig imageCaptureConfig, StreamSpec streamSpec) {
        this.camera = cameraStateCallback;
    }

    @Override // cameracore.SessionConfig.ErrorListener
    public final void onSessionEvent(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        androidx.camera.core.e_2 cameraStateCallback = this.camera;
        Objects.requireNonNull(cameraStateCallback);
        // This check fails when called off the main thread, so the surface is only closed from the
        // main thread.
        Threads.checkMainThread();
        DeferrableSurface deferrableSurface = cameraStateCallback.o;
        if (deferrableSurface != null) {
            deferrableSurface.close();
            // The field is cleared after closing, so a later event does not close the same surface
            // again.
            cameraStateCallback.o = null;
        }
        throw null;
    }

}
