package com.amazonaws.services.s3.model;

/** Stand-in for the AWS Android SDK (not served): ACL permissions and their grant headers. */
public enum Permission {
    /**
     * Here toString gives the constant's name, while the SDK's gives the ACL permission string,
     * such as FULL_CONTROL.
     */
    FullControl("x-amz-grant-full-control"),
    Read("x-amz-grant-read"),
    Write("x-amz-grant-write"),
    ReadAcp("x-amz-grant-read-acp"),
    WriteAcp("x-amz-grant-write-acp");

    private final String headerName;

    Permission(String headerName) {
        this.headerName = headerName;
    }

    public String getHeaderName() {
        return headerName;
    }
}
