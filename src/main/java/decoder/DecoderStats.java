/*
 * Plain public int counters that start at zero and are changed in place.
 */
package decoder;

/** A decoder's counters. */
public class DecoderStats {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
}
