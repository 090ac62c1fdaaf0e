/*
 * All fields are public, so holding lock while touching them is left to callers.
 */
package core;

/** Keeps the current JS engine; lock guards state, engine and the load report. */
public class JsEngineManager {
    public final Object lock = new Object();
    public int state;
    public JsEngineReference engine;
    public EngineLoadTracker loadTracker;
}
