package cameracore;

/** The resolution and frame rate a stream runs with. */
public class StreamSpec {
}
