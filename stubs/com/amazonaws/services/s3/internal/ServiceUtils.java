package com.amazonaws.services.s3.internal;

import com.amazonaws.logging.Log;

/** Stand-in for the AWS Android SDK (not served): a is the S3 service log. */
public final class ServiceUtils {
    public static final Log a = new Log("ServiceUtils");

    private ServiceUtils() {}
}
