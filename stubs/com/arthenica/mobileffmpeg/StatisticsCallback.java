// Stand-in for mobile-ffmpeg's StatisticsCallback (com.arthenica:mobile-ffmpeg, not served):
// receives the progress of the running ffmpeg command.
package com.arthenica.mobileffmpeg;

import ffmpeg.ProcessStats;

public interface StatisticsCallback {
    void onStatsUpdate(ProcessStats stats);
}
