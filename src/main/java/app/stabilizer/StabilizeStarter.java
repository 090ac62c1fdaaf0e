/*
 * Runs when the first stabilization pass finishes and, on success, starts the second pass. It
 * builds an FFmpeg command that reads transforms.trf from the app's files directory, applies
 * vidstabtransform with sharpening and encodes H.264 to the "stabilized_" path. The command runs
 * on the shared AsyncTask thread pool. Before starting it, the code moves the progressStep holder,
 * which the progress handler shares, from 1 to 2.
 */
package app.stabilizer;

import android.content.Context;
import android.os.AsyncTask;

import app.callback.Listener;
import ffmpeg.CommandTask;
import ffmpeg.ProcessListener;
import refs.ProgressHolder;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Arrays;

public final class StabilizeStarter implements ProcessListener {
    public final ProgressHolder progressStep;
    public final File videoToStabilize;
    public final ContextHolder owner;
    public final Listener stableProcessInterface;

    public StabilizeStarter(ProgressHolder progressHolder, File file, ContextHolder contextHolder, Listener listener) {
        this.progressStep = progressHolder;
        this.videoToStabilize = file;
        this.owner = contextHolder;
        this.stableProcessInterface = listener;
    }

    @Override // ffmpeg.ProcessListener
    public final void onFinished(long executionId, int returnCode) {
        ProgressHolder progressHolder = this.progressStep;
        File file = this.videoToStabilize;
        ContextHolder contextHolder = this.owner;
        Listener listener = this.stableProcessInterface;
        // On success this 1 is overwritten with 2 below; on failure it stays 1.
        progressHolder.value = 1;
        if (returnCode == 0) {
            // Second pass: apply the transforms detected in the first pass
            String template = new StringBuilder("-y -hwaccel auto -i %s -vf vidstabtransform=input=%s:smoothing=10:zoom=0:crop=0,unsharp=5:5:0.8:3:3:0.4 -vcodec libx264 -crf 18 -threads ")
                    .append(Runtime.getRuntime().availableProcessors()).append(" -c:a aac -preset ultrafast %s")
                    .toString();
            // The three %s slots take, in order, the input file, the transforms file and the
            // output path. The thread count is already in the template, e.g. 8 cores gives
            // "-threads 8".
            Object[] args = new Object[3];
            args[0] = file.getAbsolutePath();
            Context context = contextHolder.context;
            // The path is rebuilt from getFilesDir each time, giving <filesDir>/transforms.trf.
            args[1] = new File(context.getFilesDir().getAbsolutePath() + "/transforms.trf").getAbsolutePath();
            String absolutePath = file.getAbsolutePath();
            args[2] = StringsKt.replace(absolutePath, "recorded_", "stabilized_", false);
            String format = String.format(template, Arrays.copyOf(args, 3));
            // This is set before the task starts, so statistics from the second pass land in the
            // second progress holder.
            progressHolder.value = 2;
            // The returnCode passed on is always 0, because this branch runs only on success.
            new CommandTask(format, new StabilizeResultCallback(returnCode, listener, file)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            return;
        }
        // Any non-zero first-pass code ends the chain here with no second pass.
        listener.onError("Unknown error");
    }
}
