package com.amazonaws.util;

import com.amazonaws.AmazonClientException;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the AWS Android SDK (not served): fails when the stream's length differs from the declared one. */
public class LengthCheckInputStream extends FilterInputStream {
    private final long expectedLength;
    private final boolean includeSkipped;
    private long dataLength;

    public LengthCheckInputStream(InputStream in, long expectedLength, boolean includeSkipped) {
        super(in);
        this.expectedLength = expectedLength;
        this.includeSkipped = includeSkipped;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        check(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        check(read);
        return read;
    }

    /**
     * mark and reset are not overridden, so bytes read again after a reset are counted twice. The
     * SDK's stream rolls its count back to the mark.
     */
    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        if (includeSkipped && skipped > 0) {
            dataLength += skipped;
        }
        return skipped;
    }

    private void check(int read) {
        if (read > 0) {
            dataLength += read;
        }
        if (read == -1 ? dataLength != expectedLength : dataLength > expectedLength) {
            throw new AmazonClientException("Data read has a different length than the expected: dataLength="
                    + dataLength + "; expectedLength=" + expectedLength);
        }
    }
}
