package player;

/** The player implementation's shared state. */
public final class PlayerImpl {
    public static int initFlag;

    private PlayerImpl() {}
}
