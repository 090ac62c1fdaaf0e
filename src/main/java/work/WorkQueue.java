package work;

/** A queue of work items. */
public class WorkQueue {
    /** One queued item. */
    public static class Item {
    }
}
