/*
 * Adapts an ImageReader to the ImageReaderProxy interface and runs every call under one lock
 * object. Acquired images come back wrapped as ImageProxy, or as null. attachListener installs an
 * ImageAvailableListener on the main-thread handler, and that listener forwards frames to the
 * given executor. detachListener removes it and sets listenerCleared, which the listener checks
 * under the same lock before dispatching.
 */
package camera.imaging;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import androidx.camera.core.ImageProxies;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

import cameracore.ImageReaderProxy;
import threading.MainThreadHandler;

public class ImageReaderWrapper implements ImageReaderProxy {

    public final ImageReader imageReader;

    /**
     * ImageAvailableListener also synchronizes on this object to read listenerCleared consistently
     * with attach and detach.
     */
    public final Object lock = new Object();

    // True while no listener is attached; frames are not dispatched then
    public boolean listenerCleared = true;

    public ImageReaderWrapper(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    @Override
    public int getWidth() {
        synchronized (lock) {
            return imageReader.getWidth();
        }
    }

    @Override
    public int getHeight() {
        synchronized (lock) {
            return imageReader.getHeight();
        }
    }

    @Override
    public int getImageFormat() {
        synchronized (lock) {
            return imageReader.getImageFormat();
        }
    }

    @Override
    public int getMaxImages() {
        synchronized (lock) {
            return imageReader.getMaxImages();
        }
    }

    @Override
    public Surface getSurface() {
        synchronized (lock) {
            return imageReader.getSurface();
        }
    }

    /**
     * Returns the newest queued image; acquireLatestImage discards older ones. Gives null when
     * none is queued, or when the reader's native context is not yet set up.
     */
    @Override
    public ImageProxy acquireLatestImageProxy() {
        Image image;
        synchronized (lock) {
            try {
                image = imageReader.acquireLatestImage();
            } catch (RuntimeException e) {
                // The match is on the exact message text. Any other RuntimeException, or different
                // wording, is rethrown.
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }
            return image != null ? ImageProxies.wrap(image) : null;
        }
    }

    /**
     * Same null and exception rules as the latest variant, but it takes the next queued image and
     * leaves the rest queued.
     */
    @Override
    public ImageProxy acquireNextImageProxy() {
        Image image;
        synchronized (lock) {
            try {
                image = imageReader.acquireNextImage();
            } catch (RuntimeException e) {
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }
            return image != null ? ImageProxies.wrap(image) : null;
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            // Closing under the lock keeps close from overlapping an acquire running on another
            // thread.
            imageReader.close();
        }
    }

    @Override
    public void attachListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        synchronized (lock) {
            // The flag is cleared before the new listener is installed, both under the lock, so
            // the first callback already sees the attached state.
            listenerCleared = false;
            ImageReader.OnImageAvailableListener onImageAvailableListener
                    = new ImageAvailableListener(this, executor, listener);
            // The platform callback runs on the main-thread handler; only the listener call moves
            // to the executor.
            imageReader.setOnImageAvailableListener(onImageAvailableListener,
                                                    MainThreadHandler.getInstance());
        }
    }

    @Override
    public void detachListener() {
        synchronized (lock) {
            // Setting the flag together with removing the platform listener means a callback
            // already waiting on the lock posts nothing.
            listenerCleared = true;
            imageReader.setOnImageAvailableListener(null, null);
        }
    }
}
