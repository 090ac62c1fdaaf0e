// Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg, not served): runs one command
// line through Config's ffmpeg process and returns its exit code.
package com.arthenica.mobileffmpeg;

public class FFmpeg {
    public static int execute(String command) {
        // Splits on whitespace only, while mobile-ffmpeg's parser keeps quoted arguments with
        // spaces whole.
        return Config.ffmpegExecute(command.trim().split("\\s+"));
    }
}
