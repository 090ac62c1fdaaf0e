/*
 * Event has one method, so a lambda can implement it.
 */
package events;

/** A set of player listeners; an Event is delivered to each (a). */
public class ListenerSet {
    public interface Event {
        void a(Object listener);
    }
}
