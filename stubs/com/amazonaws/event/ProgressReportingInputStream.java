package com.amazonaws.event;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the AWS Android SDK (not served): reports the bytes read (event 0) each time at
 * least w bytes have gone by, and the rest at the end.
 */
public class ProgressReportingInputStream extends FilterInputStream {
    public int w = 8192;
    private final ProgressListenerCallbackExecutor executor;
    private long unreported;

    public ProgressReportingInputStream(InputStream in, ProgressListenerCallbackExecutor executor) {
        super(in);
        this.executor = executor;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        count(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        count(read);
        return read;
    }

    private void count(int read) {
        if (read > 0) {
            unreported += read;
        }
        if (unreported > 0 && (unreported >= w || read == -1)) {
            executor.publish(0, unreported);
            unreported = 0;
        }
    }
}
