package com.amazonaws.services.s3.model;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the AWS Android SDK (not served): x the raw headers, w the user metadata, y the
 * HTTP expiry date, z the restore expiry date; D is the KMS encryption name.
 */
public class ObjectMetadata {
    public static final String D = "aws:kms";

    public final Map<String, Object> x = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public Map<String, String> w = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public Date y;
    public Date z;
}
