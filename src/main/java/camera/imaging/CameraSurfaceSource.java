/*
 * Interface for a frame source. It creates a Surface from an executor and a consumer of reader
 * providers, updates a transform from two float arrays, and can be closed.
 */
package camera.imaging;

import android.view.Surface;

import java.util.concurrent.Executor;

import androidx.core.util.Consumer;

public interface CameraSurfaceSource {

    abstract class ImageReaderProxyProvider {

        public abstract int getCapacity();

        public abstract CameraSurfaceSource getImageReader();
    }

    Surface createSurface(Executor executor,
            Consumer<ImageReaderProxyProvider> imageReaderProvider);

    void close();

    void updateTransform(float[] matrix, float[] transform);
}
