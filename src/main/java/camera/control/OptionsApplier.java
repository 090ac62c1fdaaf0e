/*
 * Holds two untyped references whose meaning depends on which of its three roles is in use. As an
 * option matcher, builder is a CaptureRequestHolder.Builder and options is the source
 * OptionConfig. As a listener event, they are an event info and decoder stats for an
 * AnalyticsCallback. As an event handler, both are handlers that receive each payload in turn.
 */
package camera.control;

import analytics.AnalyticsCallback;

import cameracore.OptionConfig;

import decoder.DecoderStats;

import events.EventPayload;
import events.EventSource;

import listeners.ListenerRegistry;

public final class OptionsApplier implements OptionConfig.OptionMatcher, ListenerRegistry.Event, EventSource.Handler {
    public final Object builder;
    public final Object options;

    @Override
    public void invoke(Object listener) {
        AnalyticsCallback.EventInfo eventInfo = (AnalyticsCallback.EventInfo) this.builder;
        DecoderStats stats = (DecoderStats) this.options;
        AnalyticsCallback callback = (AnalyticsCallback) listener;
        // The callback is notified twice: first through onEnabled, then through onEnabledForTrack
        // with track value 2.
        callback.onEnabled(eventInfo, stats);
        callback.onEnabledForTrack(eventInfo, 2, stats);
    }

    public OptionsApplier(Object builder, Object options) {
        this.builder = builder;
        this.options = options;
    }

    /**
     * As the matcher of CaptureRequestHolder.Builder.fromConfig: builder is the new builder and
     * options the source config; each matched option is copied with its priority.
     */
    @Override
    public boolean onOptionMatched(OptionConfig.Option<?> option) {
        OptionConfig source = (OptionConfig) this.options;
        ((CaptureRequestHolder.Builder) this.builder).options.insertOption(
                (OptionConfig.Option<Object>) option, source.getOptionPriority(option), source.retrieveOption(option));
        return true;
    }

    @Override
    public void handle(EventPayload payload) {
        EventSource.Handler first = (EventSource.Handler) this.builder;
        EventSource.Handler second = (EventSource.Handler) this.options;
        // The first handler runs before the second; if it throws, the second is never called.
        first.handle(payload);
        second.handle(payload);
    }
}
