/*
 * Handler has one method, so a lambda can implement it.
 */
package events;

/** Hands its events to handlers. */
public class EventSource {
    public interface Handler {
        void handle(EventPayload payload);
    }
}
