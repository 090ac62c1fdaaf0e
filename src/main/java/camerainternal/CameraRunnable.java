/*
 * A Runnable posted to a Camera2Control's executor. In mode 2 it swaps in an empty
 * CameraImplConfig builder under the control's lock, then hands the control the completer. In any
 * other mode it does nothing.
 */
package camerainternal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.control.Camera2Control;

import cameraoptions.CameraImplConfig;

/** Runs on the control's executor: mode 2 clears the capture request options and sends the update. */
public final class CameraRunnable implements Runnable {
    public final Camera2Control control;
    public final CallbackToFutureAdapter.Completer<Void> completer;
    public final int mode;

    public CameraRunnable(Camera2Control control, CallbackToFutureAdapter.Completer<Void> completer, int mode) {
        this.control = control;
        this.completer = completer;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 2) {
            synchronized (control.lock) {
                control.optionsBuilder = new CameraImplConfig.Builder();
            }
            // Runs after the reset and outside the lock.
            control.setCompleter(completer);
        }
    }
}
