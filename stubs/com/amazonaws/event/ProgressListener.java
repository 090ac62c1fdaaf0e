package com.amazonaws.event;

/** Stand-in for the AWS Android SDK (not served): told of transfer events (2 started, 4 completed, 8 failed). */
public interface ProgressListener {
    /**
     * Code and byte count arrive as two arguments here, while the SDK's listener receives one
     * ProgressEvent object.
     */
    void progressChanged(int eventCode, long bytes);
}
