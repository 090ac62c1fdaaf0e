package shared;

/** State shared by the event handlers. */
public final class SharedState {
    public static int count;

    private SharedState() {}
}
