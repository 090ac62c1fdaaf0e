/*
 * Holds the first sample time and the offset used when turning stream timestamps into sample
 * times; both reads are synchronized on the instance.
 */
package core;

/**
 * Turns stream timestamps into sample times: lastTimestampUs is the last adjusted time (unset:
 * -9223372036854775807L) and offsetUs the offset added to it.
 */
public class TimestampTracker {
    public static final long UNSET = -9223372036854775807L;

    public long firstSampleTimestampUs;
    public long lastTimestampUs = UNSET;
    public long offsetUs = UNSET;

    public TimestampTracker(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public synchronized long firstTimestampUs() {
        // Long.MAX_VALUE and the value one below it both read as UNSET; 0 or any other time comes
        // back unchanged.
        return firstSampleTimestampUs == Long.MAX_VALUE || firstSampleTimestampUs == 0x7FFFFFFFFFFFFFFEL
                ? UNSET : firstSampleTimestampUs;
    }

    public synchronized long currentOffsetUs() {
        return offsetUs;
    }
}
