package com.amazonaws;

/** Stand-in for the AWS Android SDK (not served): an aborted transfer. */
public class AbortedException extends AmazonClientException {
    public AbortedException(String message) {
        super(message);
    }
}
