/*
 * Bridges the platform ImageReader callback to an ImageReaderProxy listener. Each frame
 * notification is re-posted to the caller's executor as a mode-0 DispatchRunnable, which gives the
 * listener the wrapper, not the raw ImageReader.
 */
package camera.imaging;

import android.media.ImageReader;

import java.util.concurrent.Executor;

import cameracore.ImageReaderProxy;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final ImageReaderWrapper owner;
    public final Executor executor;
    public final ImageReaderProxy.OnImageAvailableListener listener;

    public ImageAvailableListener(ImageReaderWrapper imageReaderWrapper, Executor executor, ImageReaderProxy.OnImageAvailableListener onImageAvailableListener) {
        this.owner = imageReaderWrapper;
        this.executor = executor;
        this.listener = onImageAvailableListener;
    }

    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader imageReader) {
        ImageReaderWrapper imageReaderWrapper = this.owner;
        // The flag is read under the wrapper's lock, so a notification that arrives after
        // detachListener is dropped. A runnable already posted still runs.
        synchronized (imageReaderWrapper.lock) {
            if (!imageReaderWrapper.listenerCleared) {
                executor.execute(new DispatchRunnable(imageReaderWrapper, listener, 0));
            }
        }
    }
}
