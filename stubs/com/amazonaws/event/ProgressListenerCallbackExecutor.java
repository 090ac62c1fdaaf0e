package com.amazonaws.event;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the AWS Android SDK (not served): delivers progress events on one shared thread (b). */
public class ProgressListenerCallbackExecutor {
    public static final ExecutorService b = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "s3-progress");
        thread.setDaemon(true);
        return thread;
    });

    public final ProgressListener listener;

    public ProgressListenerCallbackExecutor(ProgressListener listener) {
        this.listener = listener;
    }

    public void publish(int eventCode, long bytes) {
        b.submit(() -> listener.progressChanged(eventCode, bytes));
    }
}
