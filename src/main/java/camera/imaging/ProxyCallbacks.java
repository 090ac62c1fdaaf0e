/*
 * Callback pair: one receives a ready CameraSurfaceSource, the other receives an image proxy.
 */
package camera.imaging;

public interface ProxyCallbacks {

    void onReaderReady(CameraSurfaceSource imageReaderProxy);

    void onImageProxy(androidx.camera.core.l_2 imageProxy);
}
