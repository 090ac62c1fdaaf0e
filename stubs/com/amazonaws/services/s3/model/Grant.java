package com.amazonaws.services.s3.model;

/** Stand-in for the AWS Android SDK (not served): a grantee (a) and its permission (b). */
public class Grant {
    public final Grantee a;
    public final Permission b;

    public Grant(Grantee grantee, Permission permission) {
        this.a = grantee;
        this.b = permission;
    }
}
