/*
 * One adapter that casts its delegate differently for each role. As a listener-set event, it
 * treats the delegate as PlaybackInfo and forwards its parameters to each Player.Listener. As a
 * future resolver, it stores the completer in an AtomicReference delegate. The delegate must match
 * the role used, or the cast throws.
 */
package camera.imaging;

import java.util.concurrent.atomic.AtomicReference;

import events.ListenerSet;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import player.PlaybackInfo;
import player.Player;

public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, androidx.camera.core.f_2.g_2.b_2, ListenerSet.Event {

    public final Object delegate;

    public CallbackAdapter(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(Object o) {
        PlaybackInfo playbackInfo = (PlaybackInfo) this.delegate;
        Player.Listener listener = (Player.Listener) o;
        listener.onParametersChanged(playbackInfo.parameters);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicReference atomicReference = (AtomicReference) delegate;
        atomicReference.set(completer);
        // CallbackToFutureAdapter uses the returned string only as the future's debug tag.
        return "acquireInputBuffer";
    }

}
