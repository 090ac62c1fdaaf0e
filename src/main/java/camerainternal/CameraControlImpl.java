/*
 * Gives camera tasks the executor to run on and counts how often a session config rebuild was
 * asked for.
 */
package camerainternal;

import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

/** The camera's control: its executor, and the count of session config rebuilds asked for. */
public class CameraControlImpl {

    /** Told of each capture result; returns true once it needs no more. */
    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult totalCaptureResult);
    }

    public final Executor executor;
    public int sessionConfigUpdates;

    public CameraControlImpl(Executor executor) {
        this.executor = executor;
    }

    /**
     * Synchronized, so increments from different threads are not lost.
     */
    public synchronized void updateSessionConfig() {
        sessionConfigUpdates++;
    }
}
