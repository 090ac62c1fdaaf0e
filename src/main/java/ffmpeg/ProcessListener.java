/*
 * CommandTask calls this with its own id and FFmpeg's return code.
 */
package ffmpeg;

/**
 * Told when one ffmpeg command ends; return code 0 means success.
 */
public interface ProcessListener {
    void onFinished(long executionId, int returnCode);
}
