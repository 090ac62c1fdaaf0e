/*
 * A track output: set its format, write sample bytes from a cursor, then commit each sample with
 * its time, flags, size and offset.
 */
package core;

/** Receives a track's format and samples. */
public interface SampleSink {
    void setFormat(SampleFormat format);

    void writeData(ByteCursor data, int length, int part);

    void commitSample(long timeUs, int flags, int size, int offset, Object cryptoData);
}
