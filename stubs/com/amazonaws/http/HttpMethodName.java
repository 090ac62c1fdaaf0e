package com.amazonaws.http;

/** Stand-in for the AWS Android SDK (not served): HTTP methods. */
public enum HttpMethodName {
    GET, POST, PUT, DELETE, HEAD
}
