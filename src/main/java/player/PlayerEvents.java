/*
 * Listener has one method, so a lambda can implement it.
 */
package player;

/** Player events. */
public class PlayerEvents {
    public interface Listener {
        void onPlayerStateChanged(PlayerState state);
    }
}
