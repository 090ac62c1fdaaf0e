/*
 * Applies a requested active flag to a Camera2Control when run. On becoming active, it posts any
 * update that setCompleter had to defer to the capture session's executor. On becoming inactive,
 * it passes the outstanding completer to CancellationHelper.cancel and clears it.
 */
package camera.control;

import camerainternal.CameraControlImpl;
import camerainternal.SessionConfigTask;

import errors.CancellationHelper;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ActiveStateUpdater implements Runnable {
    public final Camera2Control control;
    public final boolean active;

    @Override
    public final void run() {
        Camera2Control target = control;
        boolean nowActive = active;
        // Running with the flag the control already has does nothing, so an update is never posted
        // twice and a completer is never cancelled twice.
        if(target.isActive != nowActive) {
            target.isActive = nowActive;
            if(nowActive) {
                if(target.hasPendingUpdate) {
                    CameraControlImpl session = target.captureSession;
                    session.executor.execute(new SessionConfigTask(session, 0));
                    // The flag is cleared after posting, so a later activation does not post the
                    // same update again.
                    target.hasPendingUpdate = false;
                }
                return;
            }
            CallbackToFutureAdapter.Completer<Void> completer = target.completer;
            if(completer != null) {
                CancellationHelper.cancel("The camera control has became inactive.", completer);
                target.completer = null;
            }
        }
    }

    public ActiveStateUpdater(Camera2Control camera2Control, boolean active) {
        this.control = camera2Control;
        this.active = active;
    }
}
