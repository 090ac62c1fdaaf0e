package com.amazonaws.services.s3;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.DefaultRequest;
import com.amazonaws.event.ProgressListenerCallbackExecutor;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.logging.Log;
import com.amazonaws.services.s3.internal.S3MetadataResponseHandler;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.util.Md5Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * Stand-in for the AWS Android SDK's S3 client (not served; S3 itself can't be had here). Objects
 * are stored as files under the folder named by the system property {@code s3.stub.dir} (default
 * {@code java.io.tmpdir/s3-stub}), as {@code <dir>/<bucket>/<key>}. Credentials are kept but never
 * checked. Obfuscated member names of the SDK: i the client configuration and the call that sends
 * a request, k the call that resolves the request's resource path, h the progress event
 * publisher, l the notification threshold in KiB, m the log.
 */
public class AmazonS3Client {
    public static final Log m = new Log("AmazonS3Client");

    public final StaticCredentialsProvider credentialsProvider;
    public final ClientConfiguration i;
    public int l = 8;

    public AmazonS3Client(StaticCredentialsProvider credentialsProvider, ClientConfiguration configuration) {
        this.credentialsProvider = credentialsProvider;
        this.i = configuration;
    }

    /** The folder the stand-in keeps its buckets in. */
    public static File storageDir() {
        return new File(System.getProperty("s3.stub.dir",
                new File(System.getProperty("java.io.tmpdir"), "s3-stub").getPath()));
    }

    /**
     * The endpoint argument is ignored and the path is only the bucket, or bucket/key. The SDK's
     * client also sets the request's endpoint from it, and for virtual-hosted buckets it puts the
     * bucket in the host instead of the path.
     */
    public void k(DefaultRequest<?> request, String bucketName, String key, Object endpoint) {
        request.resourcePath = key == null ? bucketName : bucketName + "/" + key;
    }

    public void h(ProgressListenerCallbackExecutor executor, int eventCode) {
        if (executor != null) {
            executor.publish(eventCode, 0);
        }
    }

    /** Stores the request's body as the object and answers with its metadata (ETag = MD5 hex). */
    public ObjectMetadata i(DefaultRequest<?> request, S3MetadataResponseHandler handler, String bucketName, String key) {
        byte[] body;
        try (InputStream input = request.i) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; input != null && (read = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            body = out.toByteArray();
        } catch (IOException e) {
            throw new AmazonClientException("Unable to read the request body", e);
        }
        byte[] md5 = Md5Utils.b(body);
        String sentMd5 = request.d.get("Content-MD5");
        if (sentMd5 != null && !sentMd5.equals(Base64.getEncoder().encodeToString(md5))) {
            throw new AmazonClientException("The Content-MD5 you specified did not match what we received.");
        }
        File target = new File(new File(storageDir(), bucketName), key);
        target.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(body);
        } catch (IOException e) {
            throw new AmazonClientException("Unable to store the object " + key, e);
        }
        StringBuilder eTag = new StringBuilder();
        for (byte b : md5) {
            eTag.append(String.format("%02x", b));
        }
        return handler.handle(eTag.toString());
    }
}
