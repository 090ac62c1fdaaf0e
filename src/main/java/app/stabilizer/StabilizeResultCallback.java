/*
 * Completion callback for the final FFmpeg pass. On return code 0 it reports an output path built
 * from the input path; any other code gives a generic error.
 */
package app.stabilizer;

import java.io.File;

import app.callback.Listener;
import ffmpeg.ProcessListener;
import kotlin.text.StringsKt;

public final class StabilizeResultCallback implements ProcessListener {
    public final int firstPassResult;
    public final Listener stableProcessInterface;
    public final File videoToStabilize;

    public StabilizeResultCallback(int firstPassResult, Listener stableProcessInterface, File videoToStabilize) {
        this.firstPassResult = firstPassResult;
        this.stableProcessInterface = stableProcessInterface;
        this.videoToStabilize = videoToStabilize;
    }

    @Override // ffmpeg.ProcessListener
    public final void onFinished(long executionId, int returnCode) {
        Listener listener = this.stableProcessInterface;
        File file = this.videoToStabilize;
        if (returnCode == 0) {
            String absolutePath = file.getAbsolutePath();
            // The replace is case-sensitive and covers every occurrence, so /x/recorded_1.mp4
            // becomes /x/stabilized_1.mp4. A path without "recorded_" is passed on unchanged.
            listener.onLoaded(StringsKt.replace(absolutePath, "recorded_", "stabilized_", false));
        } else {
            listener.onError("Unknown error");
        }
    }
}
