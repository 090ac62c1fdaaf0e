// Stand-in for mobile-ffmpeg's Config (com.arthenica:mobile-ffmpeg, not served): runs Debian's
// ffmpeg binary, hands its progress to the statistics callback and cancels the running process.
package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ffmpeg.ProcessStats;

public class Config {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static volatile StatisticsCallback statisticsCallback;
    private static volatile Process running;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /** Stops the ffmpeg process that runs now, if any; its execution then returns a nonzero code. */
    public static void nativeFFmpegCancel(long executionId) {
        // The execution id is ignored, and only the most recently started process is stopped.
        // mobile-ffmpeg cancels the execution with that id.
        Process process = running;
        if (process != null) process.destroy();
    }

    /**
     * Starts ffmpeg as a child process, while mobile-ffmpeg runs FFmpeg inside the app's own
     * process through native code.
     */
    static int ffmpegExecute(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            running = process;
            // ffmpeg ends its stats lines with \r; each "time=h:m:s.xx" is reported in ms.
            Scanner lines = new Scanner(process.getErrorStream()).useDelimiter("[\r\n]+");
            while (lines.hasNext()) {
                Matcher m = TIME.matcher(lines.next());
                StatisticsCallback callback = statisticsCallback;
                if (m.find() && callback != null) {
                    double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
                    callback.onStatsUpdate(new ProcessStats((int) Math.round(seconds * 1000)));
                }
            }
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return 1;
        } finally {
            running = null;
        }
    }
}
