package cameracore;

/** Options that can be added to. */
public interface MutableOptionConfig extends CaptureConfig {
    <T> void insertOption(Option<T> option, Priority priority, T value);
}
