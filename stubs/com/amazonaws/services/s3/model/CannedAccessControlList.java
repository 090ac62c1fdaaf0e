package com.amazonaws.services.s3.model;

/** Stand-in for the AWS Android SDK (not served): the canned ACLs, named by their header value. */
public enum CannedAccessControlList {
    /**
     * The SDK also has LogDeliveryWrite ("log-delivery-write"), which this stub lacks.
     */
    Private("private"),
    PublicRead("public-read"),
    PublicReadWrite("public-read-write"),
    AuthenticatedRead("authenticated-read"),
    BucketOwnerRead("bucket-owner-read"),
    BucketOwnerFullControl("bucket-owner-full-control");

    private final String headerValue;

    CannedAccessControlList(String headerValue) {
        this.headerValue = headerValue;
    }

    @Override
    public String toString() {
        return headerValue;
    }
}
