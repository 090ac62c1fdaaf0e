package com.amazonaws.services.s3.model;

/** Stand-in for the AWS Android SDK (not served): who a grant is for. */
public interface Grantee {
    /**
     * The SDK's Grantee also declares setIdentifier, which this stub leaves out.
     */
    String getTypeIdentifier();

    String getIdentifier();
}
