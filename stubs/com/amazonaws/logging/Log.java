package com.amazonaws.logging;

/** Stand-in for the AWS Android SDK (not served): its logger, writing to android.util.Log. */
public class Log {
    private final String tag;

    public Log(String tag) {
        this.tag = tag;
    }

    /** Whether debug lines are logged. */
    public boolean c() {
        return android.util.Log.isLoggable(tag, android.util.Log.DEBUG);
    }

    /** Debug. */
    public void a(Object message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    /** Warning with a cause. */
    public void b(Object message, Throwable cause) {
        android.util.Log.w(tag, String.valueOf(message), cause);
    }

    /** Warning. */
    public void d(Object message) {
        android.util.Log.w(tag, String.valueOf(message));
    }
}
