package com.amazonaws.services.s3.model;

/** Stand-in for the AWS Android SDK (not served): the answer to an upload. */
public class PutObjectResult {
}
