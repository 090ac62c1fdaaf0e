/*
 * Names the option under which a capture request tag is stored, and supplies a builder that
 * collects options in a MutableOptions.
 */
package cameraoptions;

import camera.control.CaptureRequestHolder;

import cameracore.MutableOptions;
import cameracore.OptionConfig;
import cameracore.OptionsSnapshot;

/** The capture request options of the camera implementation. */
public class CameraImplConfig extends CaptureRequestHolder {
    public static final OptionConfig.Option<Object> CAMERA_CONTROL_TAG_OPTION =
            OptionConfig.Option.create("camera2.captureRequest.tag", Object.class);

    public CameraImplConfig(OptionConfig config) {
        super(config);
    }

    public static final class Builder {
        public final MutableOptions options = MutableOptions.create();

        public CameraImplConfig build() {
            // Copies the options at build time, so later inserts into the builder leave a built
            // config unchanged.
            return new CameraImplConfig(OptionsSnapshot.from(options));
        }
    }
}
