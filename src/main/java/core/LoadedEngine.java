package core;

/** The result of an engine load. */
public class LoadedEngine {
}
