/*
 * Event has one method, so a lambda can implement it.
 */
package listeners;

/** Listeners of one kind; an Event is invoked on each. */
public class ListenerRegistry {
    public interface Event {
        void invoke(Object listener);
    }
}
