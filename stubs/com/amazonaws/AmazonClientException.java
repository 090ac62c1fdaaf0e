package com.amazonaws;

/** Stand-in for the AWS Android SDK (not served): a failure on the client side. */
public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message) {
        super(message);
    }

    public AmazonClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
