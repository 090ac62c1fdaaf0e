/*
 * Generic interface for any object that can supply a CaptureConfig.
 */
package camera.imaging;

import cameracore.CaptureConfig;

public interface CaptureConfigProvider<T> {

    CaptureConfig getCaptureConfig();
}
