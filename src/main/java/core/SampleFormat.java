/*
 * The constructor copies both fields from the builder, so later builder changes do not reach a
 * built format.
 */
package core;

/** A track's format, built by SampleFormatBuilder. */
public class SampleFormat {
    public final String mimeType;
    public final long subsampleOffsetUs;

    public SampleFormat(SampleFormatBuilder builder) {
        this.mimeType = builder.mimeType;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
    }
}
