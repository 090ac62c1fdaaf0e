package com.amazonaws.services.s3.internal;

import com.amazonaws.services.s3.model.ObjectMetadata;

/** Stand-in for the AWS Android SDK (not served): turns a stored object's answer into metadata. */
public class S3MetadataResponseHandler {
    /**
     * Only the ETag header is filled in, while the SDK's handler copies every response header into
     * the metadata.
     */
    public ObjectMetadata handle(String eTag) {
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.x.put("ETag", eTag);
        return metadata;
    }
}
