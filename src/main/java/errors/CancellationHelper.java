/*
 * A static-only helper; the private constructor prevents instances.
 */
package errors;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Fails a pending camera control operation as cancelled. */
public final class CancellationHelper {
    private CancellationHelper() {}

    public static void cancel(String message, CallbackToFutureAdapter.Completer<?> completer) {
        // setException fails the adapter's future, so anyone waiting on it gets the exception with
        // the message instead of a value.
        completer.setException(new CameraControl.OperationCanceledException(message));
    }
}
