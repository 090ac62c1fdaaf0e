/*
 * state is fixed at construction and never reassigned.
 */
package player;

/** One of the player's states (idle, buffering, ready, ended). */
public class PlayerState {
    public final int state;

    public PlayerState(int state) {
        this.state = state;
    }
}
