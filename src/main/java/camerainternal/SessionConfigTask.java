/*
 * A task run on a CameraControlImpl's executor; mode 0 bumps the control's rebuild count, and any
 * other mode does nothing.
 */
package camerainternal;

/** Runs on the control's executor: mode 0 rebuilds the session config. */
public final class SessionConfigTask implements Runnable {
    public final CameraControlImpl control;
    public final int mode;

    public SessionConfigTask(CameraControlImpl control, int mode) {
        this.control = control;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            control.updateSessionConfig();
        }
    }
}
