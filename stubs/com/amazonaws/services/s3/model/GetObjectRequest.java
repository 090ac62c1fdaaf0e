package com.amazonaws.services.s3.model;

/** Stand-in for the AWS Android SDK (not served): a download request. */
public class GetObjectRequest {
}
