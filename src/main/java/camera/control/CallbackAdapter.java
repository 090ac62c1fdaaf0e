/*
 * Pairs one untyped payload with a kind code so that one class can act as a listener event and as
 * a future resolver. invoke casts the payload and the listener according to kind, while
 * attachCompleter always treats the payload as a Camera2Control.
 */
package camera.control;

import analytics.AnalyticsCallback;

import camerainternal.CameraRunnable;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import listeners.ListenerRegistry;

import player.PlayerEvents;
import player.PlayerState;

public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, ListenerRegistry.Event {
    // Selects which listener event this instance delivers.
    public final int kind;
    public final Object payload;

    public CallbackAdapter(Object payload, int kind) {this.kind = kind;this.payload = payload;}

    @Override
    public void invoke(Object listener) {
        // Kind 1 delivers a PlayerState, and every other kind delivers an AnalyticsCallback event,
        // so a payload of the wrong type fails with ClassCastException.
        switch(this.kind) {
            case 1: {
                PlayerState state = (PlayerState) this.payload;
                ((PlayerEvents.Listener) listener).onPlayerStateChanged(state);
                return;
            }
            default: {
                AnalyticsCallback.EventInfo eventInfo = (AnalyticsCallback.EventInfo) this.payload;
                ((AnalyticsCallback) listener).onEvent(eventInfo);
                return;
            }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2Control camera2Control = (Camera2Control) this.payload;
        // Hands the completer to a CameraRunnable with code 2 on the control's executor; the
        // returned string is only the future's debug label.
        camera2Control.executor.execute(new CameraRunnable(camera2Control, completer, 2));
        return "clearCaptureRequestOptions";
    }
}
