package com.amazonaws.internal;

import com.amazonaws.auth.BasicAWSCredentials;

/** Stand-in for the AWS Android SDK (not served): always hands out the same credentials. */
public class StaticCredentialsProvider {
    /**
     * The credentials are read from a field here, while the SDK's provider hands them out through
     * getCredentials().
     */
    public final BasicAWSCredentials credentials;

    public StaticCredentialsProvider(BasicAWSCredentials credentials) {
        this.credentials = credentials;
    }
}
