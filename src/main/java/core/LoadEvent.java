/*
 * Serves as its own builder: build returns a fresh LoadEvent with the current success, unaffected
 * by later setSuccess calls.
 */
package core;

/** Builds the report of one engine load. */
public class LoadEvent {
    public boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public LoadEvent build() {
        LoadEvent event = new LoadEvent();
        event.success = success;
        return event;
    }
}
