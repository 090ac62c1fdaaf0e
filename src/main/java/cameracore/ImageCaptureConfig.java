package cameracore;

/** The options of an image capture use case. */
public class ImageCaptureConfig {
}
