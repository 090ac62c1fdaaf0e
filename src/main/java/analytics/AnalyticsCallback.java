/*
 * Optional playback analytics hooks. Every method has an empty default, so implementers override
 * only the events they need, each carrying an EventInfo timestamp.
 */
package analytics;

import decoder.DecoderStats;

/** Playback analytics events. */
public interface AnalyticsCallback {

    /** When an event happened. */
    class EventInfo {
        public final long realtimeMs;

        public EventInfo(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    default void onEvent(EventInfo eventInfo) {}

    default void onEnabled(EventInfo eventInfo, DecoderStats stats) {}

    default void onEnabledForTrack(EventInfo eventInfo, int trackType, DecoderStats stats) {}
}
