/*
 * The listener method has an empty default, so implementers override it only when they need it.
 */
package player;

import com.google.android.exoplayer2.PlaybackParameters;

/** The player as its listeners see it. */
public interface Player {
    interface Listener {
        default void onParametersChanged(PlaybackParameters parameters) {}
    }
}
