package events;

/** One event handed to the event handlers. */
public class EventPayload {
}
