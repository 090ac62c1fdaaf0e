/*
 * Abstracts an image reader: its size, format and capacity, and the Surface producers draw into.
 * It also covers latest-image or next-image acquisition, and an availability listener paired with
 * the executor meant for its callbacks.
 */
package cameracore;

import android.view.Surface;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

/** An image reader as the camera code uses it. */
public interface ImageReaderProxy {

    /** Told when an image is ready to be acquired from the reader. */
    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }

    int getWidth();

    int getHeight();

    int getImageFormat();

    int getMaxImages();

    Surface getSurface();

    ImageProxy acquireLatestImageProxy();

    ImageProxy acquireNextImageProxy();

    void close();

    void attachListener(OnImageAvailableListener listener, Executor executor);

    void detachListener();
}
