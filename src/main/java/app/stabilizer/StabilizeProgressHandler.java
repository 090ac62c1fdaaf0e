/*
 * Turns FFmpeg statistics updates into one 0–100 progress value for a two-pass job. The shared
 * progressStep holder decides which pass's holder an update writes to. The listener always
 * receives the sum of both holders, so the first pass fills 0–50 and the second adds up to another
 * 50.
 */
package app.stabilizer;

import android.util.Log;

import app.callback.Listener;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import ffmpeg.ProcessStats;
import refs.ProgressHolder;

public final class StabilizeProgressHandler implements StatisticsCallback {
    public final int timeScale;
    public final ProgressHolder progressStep;
    public final ProgressHolder progressFirst;
    public final ProgressHolder progressSecond;
    public final Listener stableProcessInterface;

    public final void onStatsUpdate(ProcessStats processStats) {
        String time = String.valueOf(processStats.time);
        // Example: time 5000 with timeScale 10000 gives fraction 0.5 and percent 25. A timeScale
        // of 0 makes this float division give infinity or NaN instead of throwing.
        float fraction = Float.parseFloat(time) / timeScale;
        // Each of the two passes contributes half of the total progress
        float percent = 100 * fraction / 2;
        int step = progressStep.value;
        // If the step is neither 1 nor 2, neither holder changes, but the current sum is still
        // reported.
        if (step == 1) {
            progressFirst.value = (int) percent;
        } else if (step == 2) {
            progressSecond.value = (int) percent;
        }
        Log.e("Info", "Progress " + fraction);
        // If pass one ended at 50 and pass two is halfway (25), the listener gets 75.
        stableProcessInterface.onProgress(progressFirst.value + progressSecond.value);
    }

    public StabilizeProgressHandler(int timeScale, ProgressHolder progressStep, ProgressHolder progressFirst, ProgressHolder progressSecond, Listener stableProcessInterface) {
        this.timeScale = timeScale;
        this.progressStep = progressStep;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.stableProcessInterface = stableProcessInterface;
    }
}
