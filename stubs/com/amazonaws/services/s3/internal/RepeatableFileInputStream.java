package com.amazonaws.services.s3.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the AWS Android SDK (not served): a file stream that can be reset to its mark by reopening. */
public class RepeatableFileInputStream extends InputStream {
    private final File file;
    private FileInputStream in;
    private long position;
    private long markPosition;

    public RepeatableFileInputStream(File file) throws FileNotFoundException {
        this.file = file;
        this.in = new FileInputStream(file);
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readLimit) {
        markPosition = position;
    }

    @Override
    public synchronized void reset() throws IOException {
        in.close();
        in = new FileInputStream(file);
        long skipped = 0;
        while (skipped < markPosition) {
            skipped += in.skip(markPosition - skipped);
        }
        position = markPosition;
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        if (b != -1) {
            position++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = in.read(buffer, offset, length);
        if (read > 0) {
            position += read;
        }
        return read;
    }

    @Override
    public int available() throws IOException {
        return in.available();
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
