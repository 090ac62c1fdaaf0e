/*
 * Supplies the SampleSink for a track, chosen by id and type.
 */
package core;

/** Opens the sink of a track by id and type. */
public interface TrackProvider {
    SampleSink openTrack(int id, int type);
}
