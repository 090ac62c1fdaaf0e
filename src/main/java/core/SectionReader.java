/*
 * init hands over the tracker, the track provider and the ids before consume receives data.
 */
package core;

/** Reads the samples of one stream section into a track. */
public interface SectionReader {
    void init(TimestampTracker timestampTracker, TrackProvider trackProvider, TrackIds trackIds);

    void consume(ByteCursor data);
}
