/*
 * A single accessor that lets callers read options without knowing the holder's type.
 */
package cameracore;

/** Anything that holds an OptionConfig. */
public interface ConfigHolder {
    OptionConfig getOptionConfig();
}
