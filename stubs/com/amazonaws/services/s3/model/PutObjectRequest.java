package com.amazonaws.services.s3.model;

import com.amazonaws.event.ProgressListener;

import java.io.File;
import java.io.InputStream;

/**
 * Stand-in for the AWS Android SDK (not served): an upload, with the SDK's obfuscated fields:
 * z bucket, A key, B file, C stream, D metadata, E canned ACL, F ACL, G storage class, H redirect
 * location, w progress listener.
 */
public class PutObjectRequest {
    public String z;
    public String A;
    public File B;
    public InputStream C;
    public ObjectMetadata D;
    public CannedAccessControlList E;
    public AccessControlList F;
    public String G;
    public String H;
    public ProgressListener w;

    public PutObjectRequest(String bucketName, String key, File file) {
        this.z = bucketName;
        this.A = key;
        this.B = file;
    }
}
