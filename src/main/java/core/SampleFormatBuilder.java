/*
 * Built from scratch, it starts with subsampleOffsetUs at Long.MAX_VALUE. The copying constructor
 * starts from an existing format, so a single field can be changed.
 */
package core;

/** Builds a SampleFormat, from scratch or from an existing one. */
public class SampleFormatBuilder {
    public String mimeType;
    public long subsampleOffsetUs = Long.MAX_VALUE;

    public SampleFormatBuilder() {
    }

    public SampleFormatBuilder(SampleFormat format) {
        this.mimeType = format.mimeType;
        this.subsampleOffsetUs = format.subsampleOffsetUs;
    }
}
