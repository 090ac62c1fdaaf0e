package cameracore;

/** The options a capture builder fills. */
public interface CaptureConfig extends OptionConfig {
}
