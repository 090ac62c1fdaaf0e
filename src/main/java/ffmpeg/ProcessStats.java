/*
 * time is fixed at construction; as an int of milliseconds it reaches at most about 24.8 days.
 */
package ffmpeg;

/**
 * Progress of the running ffmpeg command: time is the position reached in the video, in ms.
 */
public final class ProcessStats {
    public final int time;

    public ProcessStats(int time) {
        this.time = time;
    }
}
