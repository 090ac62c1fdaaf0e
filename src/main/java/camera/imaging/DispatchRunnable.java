/*
 * Runnable whose mode is fixed at construction. Mode 0 casts the target to ImageReaderWrapper and
 * hands it to the listener passed as the argument; other modes cast the target to WorkQueue.Item
 * instead. A target of the wrong type for its mode fails with a cast exception.
 */
package camera.imaging;

import java.util.Objects;

import cameracore.ImageReaderProxy;
import work.WorkQueue;

public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }
    public final int mode;

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ImageReaderWrapper imageReaderWrapper = (ImageReaderWrapper) target;
                ImageReaderProxy.OnImageAvailableListener onImageAvailableListener = (ImageReaderProxy.OnImageAvailableListener) argument;
                // The null check runs before the callback, so a missing wrapper fails here rather
                // than inside the listener.
                Objects.requireNonNull(imageReaderWrapper);
                onImageAvailableListener.onImageAvailable(imageReaderWrapper);
                break;
            default:
                Objects.requireNonNull((WorkQueue.Item) target);
                throw null;
        }
    }
}
