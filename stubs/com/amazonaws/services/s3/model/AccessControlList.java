package com.amazonaws.services.s3.model;

import java.util.List;
import java.util.Set;

/** Stand-in for the AWS Android SDK (not served): an ACL held as a grant set (w) or a grant list (x). */
public class AccessControlList {
    public Set<Grant> w;
    public List<Grant> x;
}
