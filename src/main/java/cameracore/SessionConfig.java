/*
 * Holds the kinds of session error and the listener that receives each one together with the
 * config it concerns.
 */
package cameracore;

/** A capture session's configuration, and the errors reported on it. */
public class SessionConfig {

    public enum SessionError { SESSION_ERROR_SURFACE_NEEDS_RESET, SESSION_ERROR_UNKNOWN }

    /** Told of an error in the session built from this config. */
    public interface ErrorListener {
        void onSessionEvent(SessionConfig sessionConfig, SessionError sessionError);
    }
}
