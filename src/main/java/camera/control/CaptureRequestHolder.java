/*
 * Wraps an option config for capture-request options, with a builder that collects them into
 * mutable options. fromConfig fills a fresh builder from the options of a source config that
 * findOptions matches for the capture-request prefix, using OptionsApplier. build then passes the
 * collected options to OptionsSnapshot.from.
 */
package camera.control;

import camera.imaging.CaptureConfigProvider;

import cameracore.ConfigHolder;
import cameracore.MutableOptionConfig;
import cameracore.MutableOptions;
import cameracore.OptionConfig;
import cameracore.OptionsSnapshot;

public class CaptureRequestHolder implements ConfigHolder {
    public final OptionConfig config;

    public CaptureRequestHolder(OptionConfig config) {
        this.config = config;
    }

    @Override
    public OptionConfig getOptionConfig() {
        return this.config;
    }

    public static final class Builder implements CaptureConfigProvider<CaptureRequestHolder> {
        public final MutableOptions options = MutableOptions.create();

        public static CaptureRequestHolder.Builder fromConfig(OptionConfig config) {
            CaptureRequestHolder.Builder builder = new CaptureRequestHolder.Builder();
            // For each matched option, OptionsApplier inserts it into this builder with the
            // priority and value from config.
            config.findOptions("camera2.captureRequest.option.", new OptionsApplier(builder, config));
            return builder;
        }

        @Override
        public MutableOptionConfig getCaptureConfig() {
            return this.options;
        }

        public CaptureRequestHolder build() {
            return new CaptureRequestHolder(OptionsSnapshot.from(this.options));
        }
    }
}
