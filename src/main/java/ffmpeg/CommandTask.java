/*
 * Each task takes a new id from the shared counter when it is created. doInBackground runs
 * FFmpeg.execute off the main thread, and AsyncTask then passes the returned code to onPostExecute
 * on the main thread, which hands the id and the code to the listener.
 */
package ffmpeg;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs one ffmpeg command in the background and hands its return code to the listener on the main
 * thread.
 */
public final class CommandTask extends AsyncTask<Void, Void, Integer> {
    /**
     * The counter is shared by all tasks; incrementAndGet keeps ids unique across threads, and the
     * first id is 1.
     */
    private static final AtomicLong executionIds = new AtomicLong();
    public final long executionId = executionIds.incrementAndGet();
    public final String command;
    public final ProcessListener listener;

    public CommandTask(String command, ProcessListener listener) {
        this.command = command;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        return FFmpeg.execute(command);
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        listener.onFinished(executionId, returnCode);
    }
}
