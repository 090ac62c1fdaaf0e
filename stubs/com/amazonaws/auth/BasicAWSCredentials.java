package com.amazonaws.auth;

/** Stand-in for the AWS Android SDK (not served): an access key pair, kept as given. */
public class BasicAWSCredentials {
    /**
     * Null keys are kept here, while the SDK's constructor throws IllegalArgumentException for
     * either one.
     */
    public final String accessKey;
    public final String secretKey;

    public BasicAWSCredentials(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }
}
