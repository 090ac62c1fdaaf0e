/*
 * parameters is fixed at construction; changing it needs a new PlaybackInfo.
 */
package player;

import com.google.android.exoplayer2.PlaybackParameters;

/** The player's playback state; parameters are its speed and pitch. */
public class PlaybackInfo {
    public final PlaybackParameters parameters;

    public PlaybackInfo(PlaybackParameters parameters) {
        this.parameters = parameters;
    }
}
