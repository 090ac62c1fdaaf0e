/*
 * Holds the state behind one request to apply capture options: an options builder, a single
 * pending completer, and whether the control is active. setCompleter installs a new completer,
 * then either posts a session config task at once or marks it pending until ActiveStateUpdater
 * activates the control. getConfig builds the options and tags them with the completer's hash.
 * CaptureResultCallback later matches that hash against capture results to complete the request.
 */
package camera.control;

import java.util.concurrent.Executor;

import camerainternal.CameraControlImpl;
import camerainternal.SessionConfigTask;

import cameracore.MutableOptions;

import cameraoptions.CameraImplConfig;

import errors.CancellationHelper;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2Control {
    public final Executor executor;
    public boolean isActive = false;
    public final CameraControlImpl captureSession;
    /**
     * The one outstanding request. setCompleter replaces it, a matching capture result clears it,
     * and deactivation clears it.
     */
    public CallbackToFutureAdapter.Completer<Void> completer;
    /**
     * Raised when setCompleter cannot post its task because the control is inactive, and cleared
     * once the task is posted.
     */
    public boolean hasPendingUpdate = false;
    /**
     * getConfig holds this lock while it reads the completer and builds the options.
     */
    public final Object lock = new Object();
    public CameraImplConfig.Builder optionsBuilder = new CameraImplConfig.Builder();
    public final CameraControlImpl.CaptureResultListener captureCallback = new CaptureResultCallback(this);

    public CameraImplConfig getConfig() {
        synchronized(this.lock) {
            CallbackToFutureAdapter.Completer<Void> current = this.completer;
            // With no pending completer, the options are built without a tag, and no result can
            // then complete a request.
            if(current != null) {
                // Tags the request with the completer's hash so its capture result can be matched.
                optionsBuilder.options.insertOption(CameraImplConfig.CAMERA_CONTROL_TAG_OPTION, MutableOptions.DEFAULT_PRIORITY, Integer.valueOf(current.hashCode()));
            }
            return this.optionsBuilder.build();
        }
    }

    public final void setCompleter(CallbackToFutureAdapter.Completer<Void> newCompleter) {
        // The flag is raised first and cleared only when the task is posted, so an inactive
        // control leaves it set for ActiveStateUpdater to act on.
        this.hasPendingUpdate = true;
        CallbackToFutureAdapter.Completer<Void> previous = this.completer;
        this.completer = newCompleter;
        if(this.isActive) {
            CameraControlImpl session = this.captureSession;
            session.executor.execute(new SessionConfigTask(session, 0));
            this.hasPendingUpdate = false;
        }
        // The replaced completer is cancelled after the swap, so a later result that carries its
        // hash no longer matches the field.
        if(previous != null) {
            CancellationHelper.cancel("Camera2CameraControl was updated with new options.", previous);
        }
    }

    public Camera2Control(CameraControlImpl captureSession, Executor executor) {
        this.captureSession = captureSession;
        this.executor = executor;
    }
}
