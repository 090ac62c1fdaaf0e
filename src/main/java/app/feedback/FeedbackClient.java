/*
 * Combines four unrelated jobs behind three untyped fields, and each constructor decides what
 * those fields hold. The jobs are a media sample feeder that timestamps byte chunks and writes
 * them to a track, a callback that installs a newly loaded JS engine, a settings HTTP helper that
 * builds Crashlytics requests and parses their JSON replies, and an uploader that writes user
 * feedback to a temp file and sends it to an Amazon S3 bucket. Every method casts config, sender
 * and sink to the types its own constructor stored, so calling a method on an instance built by
 * another constructor fails with a cast or null error. For the sample feeder, init must run before
 * consume, because init puts the timestamp tracker in sender and opens the sink track. The upload
 * path performs the S3 put-object steps itself: it fills metadata, sets headers, sizes the body
 * and sends it, then closes the stream and deletes the temp file.
 */
package app.feedback;

import android.text.TextUtils;

import kotlin.io.CloseableKt;

import app.text2.TextCharsets;
import app.viewbinding.CrashlyticsLogger;

import kotlin.jvm.internal.Intrinsics;

import com.amazonaws.AbortedException;
import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.event.ProgressListenerCallbackExecutor;
import com.amazonaws.event.ProgressReportingInputStream;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.logging.Log;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.internal.RepeatableFileInputStream;
import com.amazonaws.services.s3.internal.S3MetadataResponseHandler;
import com.amazonaws.services.s3.model.AccessControlList;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.Grant;
import com.amazonaws.services.s3.model.Grantee;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.Permission;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;
import com.amazonaws.services.s3.util.Mimetypes;
import com.amazonaws.util.DateUtils;
import com.amazonaws.util.LengthCheckInputStream;
import com.amazonaws.util.Md5Utils;
import com.amazonaws.util.StringUtils;
import com.amazonaws.util.ValidationUtils;

import core.AdsFlags;
import core.ByteCursor;
import core.Checks;
import core.EngineLoadTracker;
import core.HexCipher;
import core.JsEngineManager;
import core.JsEngineReference;
import core.LoadEvent;
import core.LoadedEngine;
import core.ResultCallback;
import core.SampleFormat;
import core.SampleFormatBuilder;
import core.SampleSink;
import core.SectionReader;
import core.TimestampTracker;
import core.TrackIds;
import core.TrackProvider;

import http.ApiKeyHolder;

import identity.InstallationIdProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import logging.Log2;

import network.HttpGetRequest;

import org.json.JSONObject;

import response.HttpResponse;

import settings.AppInfo;


import util.Concat;

/**
 * Implements SectionReader through init and consume, and ResultCallback through onResult; the
 * remaining methods are plain helpers for the settings and upload modes.
 */
public class FeedbackClient implements SectionReader, ResultCallback {
    /**
     * Depends on the constructor: a SampleFormat for the sample feeder (replaced whenever the
     * subsample offset changes), a JsEngineReference for the engine callback, the settings URL
     * string, or BasicAWSCredentials for the uploader.
     */
    public Object config;
    /**
     * Holds the TimestampTracker once init has run, the LoadEvent, the ApiKeyHolder, or the
     * AmazonS3Client, depending on the constructor.
     */
    public Object sender;
    /**
     * Holds the SampleSink opened by init, the JsEngineManager, the CrashlyticsLogger used for
     * settings logs, or the bucket name string for uploads.
     */
    public Object sink;

    public FeedbackClient(Object config, Object sender, Object sink) {
        this.config = config;
        this.sender = sender;
        this.sink = sink;
    }

    /**
     * Prepares the sample feeder: it keeps the tracker for later timestamping, opens a track for
     * the current id and gives that track the stored format, so the format is known before any
     * data is written. It must run before consume.
     */
    @Override
    public void init(TimestampTracker timestampTracker, TrackProvider trackProvider, TrackIds trackIds) {
        this.sender = timestampTracker;
        // nextId is called before currentId is read, so the track is opened under the id as it
        // stands after that advance.
        trackIds.nextId();
        ((SampleSink) (sink = trackProvider.openTrack(trackIds.currentId(), 5))).setFormat((SampleFormat) config);
    }

    /**
     * Adds the Crashlytics identity headers to the request in place and returns the same object
     * for chaining. The app id, device model and OS versions come from appInfo, and any of them
     * that is null is left out rather than sent empty.
     */
    public HttpGetRequest applyHeaders(HttpGetRequest request, AppInfo appInfo) {
        putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", appInfo.googleAppId);
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.2.11");
        putHeader(request, "Accept", "application/json");
        putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", appInfo.deviceModel);
        putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", appInfo.osBuildVersion);
        putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appInfo.osDisplayVersion);
        // The installation id is fetched from the provider on every call, so
        // appInfo.installationIdProvider must be an InstallationIdProvider or the cast throws; a
        // null id is skipped like the other values.
        putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID",
                ((InstallationIdProvider) appInfo.installationIdProvider).getInstallationId());
        return request;
    }

    /**
     * Null values are dropped, so missing device data leaves the header out; an empty string is
     * still put.
     */
    public void putHeader(HttpGetRequest request, String name, String value) {
        if (value != null) {
            request.headers.put(name, value);
        }
    }

    /**
     * Installs the engine held in config as the manager's current engine once loading succeeds.
     * All changes are made while holding the manager's lock, so they happen together for any other
     * code that takes that lock.
     */
    @Override
    public void onResult(Object result) {
        LoadedEngine loadedEngine = (LoadedEngine) result;
        synchronized (((JsEngineManager) this.sink).lock) {
            JsEngineManager manager = (JsEngineManager) this.sink;
            manager.state = 0;
            JsEngineReference previous = manager.engine;
            // The engines are compared by reference, so an older engine is marked destroyable only
            // when it is a different object and a reload of the same reference never flags the
            // engine that stays installed. With no previous engine nothing is marked.
            if (previous != null && (JsEngineReference) config != previous) {
                Log2.debug("New JS engine is loaded, marking previous one as destroyable.");
                ((JsEngineManager) this.sink).engine.markDestroyable();
            }
            ((JsEngineManager) this.sink).engine = (JsEngineReference) config;
            // Reporting needs both the feature flag and a tracker on the manager. The stored
            // LoadEvent is marked successful before build, so the reported event carries that
            // state.
            if ((Boolean) AdsFlags.reportEngineLoad.value()) {
                EngineLoadTracker tracker = ((JsEngineManager) this.sink).loadTracker;
                if (tracker != null) {
                    LoadEvent event = (LoadEvent) this.sender;
                    event.setSuccess(true);
                    tracker.report(event.build());
                }
            }
        }
    }

    /**
     * Turns one chunk of bytes into one sample: it picks a timestamp from the tracker, syncs the
     * format's subsample offset, writes all remaining bytes and commits them as a single sample. A
     * chunk that arrives while either the timestamp or the offset is unset is dropped without
     * being written.
     */
    @Override
    public void consume(ByteCursor data) {
        // Checks the tracker that init stored in sender before it is read.
        Checks.requireState((TimestampTracker) this.sender);
        TimestampTracker tracker = (TimestampTracker) this.sender;
        long timestampUs;
        // lastTimestampUs and offsetUs are read together under the tracker's monitor. Example: a
        // last timestamp of 1,000,000 and an offset of 250 give 1,000,250; when the last timestamp
        // is unset, the tracker's first timestamp is used instead.
        synchronized (tracker) {
            long lastTimestampUs = tracker.lastTimestampUs;
            // -9223372036854775807L marks an unset timestamp
            timestampUs = lastTimestampUs != -9223372036854775807L ? lastTimestampUs + tracker.offsetUs
                    : tracker.firstTimestampUs();
        }
        long offsetUs = ((TimestampTracker) this.sender).currentOffsetUs();
        // Both values are compared with the unset marker, and the chunk is skipped if either one
        // is unset.
        if (timestampUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            SampleFormat format = (SampleFormat) this.config;
            // A new format is built only when the offset has changed, and it goes to the sink
            // before the data, so the sample is written under the updated format; config keeps the
            // latest format for the next comparison.
            if (offsetUs != format.subsampleOffsetUs) {
                SampleFormatBuilder builder = new SampleFormatBuilder(format);
                builder.subsampleOffsetUs = offsetUs;
                SampleFormat updated = new SampleFormat(builder);
                this.config = updated;
                ((SampleSink) sink).setFormat(updated);
            }
            // size is read once and passed to both writeData and commitSample, so the committed
            // sample covers exactly the bytes written.
            int size = data.remaining();
            ((SampleSink) sink).writeData(data, size, 0);
            ((SampleSink) sink).commitSample(timestampUs, 1, size, 0, null);
        }
    }

    /**
     * Builds a GET request to the stored URL with the given query map and fixed User-Agent and
     * developer-token headers; applyHeaders adds the identity headers separately.
     */
    public HttpGetRequest createRequest(Map queryParams) {
        ApiKeyHolder requestFactory = (ApiKeyHolder) this.sender;
        String url = (String) this.config;
        // The URL constructor accepts a null holder, so a missing one shows up here as a
        // NullPointerException.
        Objects.requireNonNull(requestFactory);
        HttpGetRequest request = new HttpGetRequest(url, queryParams);
        request.headers.put("User-Agent", "Crashlytics Android SDK/18.2.11");
        request.headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa");
        return request;
    }

    /**
     * Returns null instead of throwing when the body is not valid JSON. The failure is logged with
     * the settings URL, and the raw body goes to the verbose log.
     */
    public JSONObject parseSettingsJson(String body) {
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            ((CrashlyticsLogger) sink)
                    .logError(new StringBuilder("Failed to parse settings JSON from ")
                            .append((String) config).toString(), e);
            ((CrashlyticsLogger) sink).logVerbose("Settings response " + body);
            return null;
        }
    }

    /**
     * Builds the settings query map; source is an int written as text, so 4 becomes "4". The
     * instance entry is added only when the id is neither null nor empty.
     */
    public Map buildQueryParams(AppInfo appInfo) {
        HashMap map = new HashMap<>();
        map.put("build_version", appInfo.buildVersion);
        map.put("display_version", appInfo.displayVersion);
        map.put("source", Integer.toString(appInfo.source));
        String instanceId = appInfo.instanceId;
        if (!TextUtils.isEmpty(instanceId)) {
            map.put("instance", instanceId);
        }
        return map;
    }

    /**
     * Only codes 200 through 203 count as success and have their body parsed. Any other code, such
     * as 204 or 404, is logged with the URL and yields null, so callers get null for both HTTP
     * failures and parse failures.
     */
    public JSONObject handleResponse(HttpResponse response) {
        int code = response.code;
        ((CrashlyticsLogger) sink).logDebug("Settings response code was: " + code);
        JSONObject object;
        if (code == 200 || code == 201 || code == 202 || code == 203) {
            object = parseSettingsJson((String) response.body);
        } else {
            ((CrashlyticsLogger) sink).logError(new StringBuilder("Settings request failed; (status: ").append(code).append(") from ")
                    .append((String) config).toString());
            object = null;
        }
        return object;
    }

    /**
     * Uploads one feedback entry: it writes "email,message,timestamp" in UTF-8 to a temp file,
     * then puts that file into the bucket under a date-based key. The S3 put steps follow on that
     * request, and the finally around the send deletes the temp file whether the send succeeds or
     * fails.
     */
    public void submitFeedback(String email, String feedbackText) throws IOException {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(feedbackText, "message");

        // The fields are joined with commas and no quoting. The timestamp uses the device's
        // default locale and time zone in yyyy-MM-dd HH:mm:ss form.
        String data = email + "," + feedbackText + "," + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        ProgressListenerCallbackExecutor executor = null;
        // A null directory makes createTempFile use the system temp directory. The generated name
        // starts with "feedback" and ends with ".txt", and that suffix later decides the
        // Content-Type.
        File feedbackFile = File.createTempFile("feedback", ".txt", null);
        Intrinsics.checkNotNullExpressionValue(feedbackFile, "file");
        Charset charset = TextCharsets.UTF_8;
        Intrinsics.checkNotNullParameter(data, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = data.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // If the write fails, the stream is closed with that exception attached and the exception
        // is rethrown; otherwise it is closed normally, so the file is complete before the upload
        // reads its length.
        FileOutputStream fileOutputStream = new FileOutputStream(feedbackFile);
        try {
            fileOutputStream.write(bytes);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(fileOutputStream, e);
            }
        }
        CloseableKt.closeFinally(fileOutputStream, null);

        // The key folder is the current date as yyyy/MM/dd from a second clock read, so the key
        // has the form feedback/<yyyy>/<MM>/<dd>/<temp file name>.
        String subFolderName = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date());
        String fileName = feedbackFile.getName();
        String objectKey = "feedback/" + subFolderName + "/" + fileName;

        // The bucket name comes from sink and the client from sender, and only the no-argument
        // constructor sets both.
        PutObjectRequest putObjectRequest = new PutObjectRequest((String) sink, objectKey, feedbackFile);
        AmazonS3Client s3Client = (AmazonS3Client) this.sender;
        Objects.requireNonNull(s3Client);
        String bucketName = putObjectRequest.z;
        String key = putObjectRequest.A;
        ObjectMetadata metadata = putObjectRequest.D;
        InputStream input = putObjectRequest.C;
        ProgressListener progressListener = putObjectRequest.w;
        // A progress executor exists only when the request carries a listener; otherwise the later
        // progress calls receive null.
        if (progressListener != null) {
            executor = new ProgressListenerCallbackExecutor(progressListener);
        }
        // Missing metadata is replaced by an empty object so the header steps below can write into
        // it.
        if (metadata == null) {
            metadata = new ObjectMetadata();
        }
        ValidationUtils.a(bucketName, "The bucket name parameter must be specified when uploading an object");
        ValidationUtils.a(key, "The key parameter must be specified when uploading an object");
        boolean skipMd5;
        // MD5 is skipped when the system property is set at all, whatever its value; otherwise it
        // is skipped only when the request metadata already names a server-side encryption.
        if (System.getProperty("com.amazonaws.services.s3.disableGetObjectMD5Validation") == null) {
            if ((Object) putObjectRequest instanceof GetObjectRequest) {
                skipMd5 = false;
            } else {
                ObjectMetadata requestMetadata = putObjectRequest.D;
                skipMd5 = requestMetadata != null
                        && (String) requestMetadata.x.get("x-amz-server-side-encryption") != null;
            }
        } else {
            skipMd5 = true;
        }
        // For a file upload, the length, type, MD5 and body stream all come from the file, and
        // input is replaced by a stream over it.
        File uploadFile = putObjectRequest.B;
        if (uploadFile != null) {
            long length = uploadFile.length();
            // Because Content-Length is set here, file uploads later take the declared-length
            // branch.
            metadata.x.put("Content-Length", length);
            boolean md5Missing = (String) metadata.x.get("Content-MD5") == null;
            if ((String) metadata.x.get("Content-Type") == null) {
                Mimetypes mimetypes;
                // The shared Mimetypes instance is created lazily under the class lock, so
                // concurrent first calls create it only once; its mapping loop runs only at
                // creation.
                synchronized (Mimetypes.class) {
                    mimetypes = Mimetypes.c;
                    if (mimetypes == null) {
                        Mimetypes.c = new Mimetypes();
                        if (Mimetypes.b.c()) {
                            Map extensionTypes = Mimetypes.c.a;
                            for (String extension : (Set<String>) extensionTypes.keySet()) {
                                Mimetypes.b.a("Setting mime type for extension '" + extension + "' to '"
                                        + (String) extensionTypes.get(extension) + "'");
                            }
                        }
                        mimetypes = Mimetypes.c;
                    }
                }
                Objects.requireNonNull(mimetypes);
                String uploadName = uploadFile.getName();
                // Example: "feedback123.txt" has its last dot at index 11, so the extension starts
                // at 12 and is "txt". A dot at index 0, as in ".txt", or a trailing dot, as in
                // "a.", counts as no extension and keeps the default type.
                int lastIndexOf = uploadName.lastIndexOf(".");
                String mimeType = "application/octet-stream";
                resolveType: {
                    if (lastIndexOf > 0) {
                        lastIndexOf++;
                        if (lastIndexOf < uploadName.length()) {
                            String extension = StringUtils.a(uploadName.substring(lastIndexOf));
                            // A known extension uses its mapped type and an unknown one keeps
                            // application/octet-stream. Both cases break out of the block, so the
                            // no-extension log is skipped.
                            if (mimetypes.a.containsKey(extension)) {
                                mimeType = mimetypes.a.get(extension);
                                Log log = Mimetypes.b;
                                if (log.c()) {
                                    log.a(Concat.of("Recognised extension '", extension, "', mimetype is: '", mimeType, "'"));
                                }
                                break resolveType;
                            }
                            Log log = Mimetypes.b;
                            if (log.c()) {
                                log.a(Concat.of("Extension '", extension,
                                        "' is unrecognized in mime type listing, using default mime type: '",
                                        "application/octet-stream", "'"));
                            }
                            break resolveType;
                        }
                    }
                    Log log = Mimetypes.b;
                    if (log.c()) {
                        log.a("File name has no extension, mime type cannot be recognised for: " + uploadName);
                    }
                }
                metadata.x.put("Content-Type", mimeType);
            }
            // The MD5 is computed from the file only when no Content-MD5 was given and skipping is
            // off. A null result removes the header, and any failure is rethrown as
            // AmazonClientException with the cause kept.
            if (md5Missing && !skipMd5) {
                try {
                    String md5 = Md5Utils.a(uploadFile);
                    if (md5 == null) {
                        metadata.x.remove("Content-MD5");
                    } else {
                        metadata.x.put("Content-MD5", md5);
                    }
                } catch (Exception e) {
                    throw new AmazonClientException(new StringBuilder("Unable to calculate MD5 hash: ")
                            .append(e.getMessage()).toString(), e);
                }
            }
            // A file that can no longer be opened here becomes an AmazonClientException instead of
            // a FileNotFoundException.
            try {
                input = new RepeatableFileInputStream(uploadFile);
            } catch (FileNotFoundException e) {
                throw new AmazonClientException("Unable to find file to upload", e);
            }
        }
        HttpMethodName httpMethod = HttpMethodName.PUT;
        // The request is created as a PUT for putObjectRequest before any headers are added.
        DefaultRequest request = new DefaultRequest<>(putObjectRequest, "Amazon S3");
        Objects.requireNonNull(s3Client.i);
        request.h = httpMethod;
        s3Client.k(request, bucketName, key, null);
        // An explicit ACL takes precedence, and the canned ACL is sent only when no explicit ACL
        // is set.
        AccessControlList acl = putObjectRequest.F;
        if (acl != null) {
            Set<Grant> grantSet = acl.w;
            if (grantSet != null && acl.x != null) {
                throw new IllegalStateException("Both grant set and grant list cannot be null");
            }
            // The grants are gathered into one HashSet: it is built from the grant list when only
            // that exists and is empty when neither exists, so the loop below always has a set to
            // iterate.
            if (grantSet == null) {
                if (acl.x == null) {
                    acl.w = new HashSet<>();
                } else {
                    acl.w = new HashSet<>(acl.x);
                    acl.x = null;
                }
            }
            Set<Grant> grants = acl.w;
            // Grantees are grouped by permission. Because the grants come from a HashSet, the
            // order of grantees within a group is not fixed.
            HashMap grantsByPermission = new HashMap<>();
            for (Grant grant : grants) {
                if (!grantsByPermission.containsKey(grant.b)) {
                    grantsByPermission.put(grant.b, new LinkedList<>());
                }
                ((Collection) grantsByPermission.get(grant.b)).add(grant.a);
            }
            // One header is added for each permission that has grantees, in Permission.values()
            // order. Its value joins the grantees as type="id" separated by ", ", so two grantees
            // give <type>="<id1>", <type>="<id2>".
            for (Permission permission : Permission.values()) {
                if (grantsByPermission.containsKey(permission)) {
                    Collection grantees = (Collection) grantsByPermission.get(permission);
                    StringBuilder builder = new StringBuilder();
                    boolean seenFirst = false;
                    for (Grantee grantee : (Collection<Grantee>) grantees) {
                        if (!seenFirst) {
                            seenFirst = true;
                        } else {
                            builder.append(", ");
                        }
                        builder.append(grantee.getTypeIdentifier());
                        builder.append("=");
                        builder.append("\"");
                        builder.append(grantee.getIdentifier());
                        builder.append("\"");
                    }
                    String headerName = permission.getHeaderName();
                    String headerValue = builder.toString();
                    request.d.put(headerName, headerValue);
                }
            }
        } else {
            CannedAccessControlList cannedAcl = putObjectRequest.E;
            if (cannedAcl != null) {
                String cannedValue = cannedAcl.toString();
                request.d.put("x-amz-acl", cannedValue);
            }
        }
        // The storage class and redirect location headers are sent only when set.
        String storageClass = putObjectRequest.G;
        if (storageClass != null) {
            request.d.put("x-amz-storage-class", storageClass);
        }
        String redirectLocation = putObjectRequest.H;
        if (redirectLocation != null) {
            request.d.put("x-amz-website-redirect-location", redirectLocation);
            // A redirect with no body sends an empty stream and a Content-Length of zero, so the
            // PUT still has a body.
            if (input == null) {
                String zeroLength = String.valueOf(0);
                request.d.put("Content-Length", zeroLength);
                input = new ByteArrayInputStream(new byte[0]);
            }
        }
        // Content-Length comes from one of three sources: the declared length, a count over a
        // resettable stream, or an in-memory buffer for a stream that cannot be reset.
        Long contentLength = (Long) metadata.x.get("Content-Length");
        long counted = 0L;
        if (contentLength == null) {
            // Example: a 1,000-byte stream fills offset to 1,000 and sends Content-Length 1000. A
            // 300,000-byte stream fills all 262,144 bytes, the extra read returns data, and the
            // upload stops with an error.
            if (!input.markSupported()) {
                AmazonS3Client.m.d("No content length specified for stream data.  Stream contents will be buffered in memory and could result in out of memory errors.");
                // Unknown length on a non-resettable stream: buffer up to 256 KiB in memory
                int remaining = 262144;
                byte[] buffer = new byte[262144];
                int offset = 0;
                try {
                    int read;
                    // Each read asks for at most the space left, so offset never passes the end of
                    // the buffer, and the loop ends when the stream ends or the buffer is full.
                    for (; remaining > 0; remaining -= read) {
                        read = input.read(buffer, offset, remaining);
                        if (read == -1) {
                            break;
                        }
                        offset += read;
                    }
                    if (input.read() != -1) {
                        throw new AmazonClientException("Input stream exceeds 256k buffer.");
                    }
                    input.close();
                } catch (IOException e) {
                    throw new AmazonClientException("Failed to read from inputstream", e);
                }
                ByteArrayInputStream buffered = new ByteArrayInputStream(buffer, 0, offset);
                input = buffered;
                String bufferedLength = String.valueOf(buffered.available());
                request.d.put("Content-Length", bufferedLength);
                request.b = true;
            } else {
                // Resettable stream: count its bytes, then rewind
                byte[] buffer = new byte[8192];
                // The start is marked so reset can rewind after every byte has been counted, which
                // lets the same stream be sent; counted is a long, so lengths beyond the int range
                // still fit.
                input.mark(-1);
                try {
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        counted += read;
                    }
                    input.reset();
                } catch (IOException e) {
                    throw new AmazonClientException("Could not calculate content length.", e);
                }
                String countedLength = String.valueOf(counted);
                request.d.put("Content-Length", countedLength);
            }
        } else {
            long longValue = contentLength;
            // A declared length of zero or more wraps the stream in a LengthCheckInputStream with
            // that length and sends it as the header; a negative value sets no header.
            if (longValue >= 0L) {
                input = new LengthCheckInputStream(input, longValue, false);
                String declaredLength = contentLength.toString();
                request.d.put("Content-Length", declaredLength);
            }
        }
        // With a listener, the body is wrapped so that reading it reports progress, and code 2 is
        // reported before the send.
        if (executor != null) {
            ProgressReportingInputStream progressInput = new ProgressReportingInputStream(input, executor);
            progressInput.w = s3Client.l * 1024;
            s3Client.h(executor, 2);
            input = progressInput;
        }
        // Stream uploads without a type get application/octet-stream here, since only the file
        // branch looked up a type.
        if ((String) metadata.x.get("Content-Type") == null) {
            metadata.x.put("Content-Type", "application/octet-stream");
        }
        // Copying into a case-insensitive TreeMap makes the KMS check below match keys regardless
        // of case and adds the headers in sorted order.
        TreeMap sortedHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        sortedHeaders.putAll(metadata.x);
        Map rawMetadata = Collections.unmodifiableMap(sortedHeaders);
        // A KMS key id whose encryption value is not ObjectMetadata.D is rejected before anything
        // is sent.
        if (rawMetadata.get("x-amz-server-side-encryption-aws-kms-key-id") != null
                && !ObjectMetadata.D.equals(rawMetadata.get("x-amz-server-side-encryption"))) {
            throw new IllegalArgumentException("If you specify a KMS key id for server side encryption, you must also set the SSEAlgorithm to ObjectMetadata.KMS_SERVER_SIDE_ENCRYPTION");
        }
        // Each value is sent as its toString, so a Long length such as 1234 becomes "1234".
        for (Map.Entry entry : (Set<Map.Entry>) rawMetadata.entrySet()) {
            String headerKey = (String) entry.getKey();
            String headerValue = entry.getValue().toString();
            request.d.put(headerKey, headerValue);
        }
        Date expires = DateUtils.a(metadata.y);
        if (expires != null) {
            String expiresValue = DateUtils.b("EEE, dd MMM yyyy HH:mm:ss z", expires);
            request.d.put("Expires", expiresValue);
        }
        // User metadata keys and values are trimmed and sent as x-amz-meta-<key>, so " color "
        // becomes x-amz-meta-color. A key equal to x-amz-tagging after trimming is not sent.
        Map<String, String> userMetadata = metadata.w;
        if (userMetadata != null) {
            for (Map.Entry<String, String> entry : userMetadata.entrySet()) {
                String metaKey = entry.getKey();
                String metaValue = entry.getValue();
                if (metaKey != null) {
                    metaKey = metaKey.trim();
                }
                if (metaValue != null) {
                    metaValue = metaValue.trim();
                }
                if (!"x-amz-tagging".equals(metaKey)) {
                    String headerName = "x-amz-meta-" + metaKey;
                    request.d.put(headerName, metaValue);
                }
            }
        }
        request.i = input;
        ObjectMetadata responseMetadata;
        // Only an AmazonClientException triggers progress code 8 before it is rethrown; other
        // exceptions pass straight through the finally.
        try {
            responseMetadata = s3Client.i(request, new S3MetadataResponseHandler(), bucketName, key);
        } catch (AmazonClientException e) {
            s3Client.h(executor, 8);
            throw e;
        } finally {
            // The input is always closed and the temp file deleted. An AbortedException during close
            // is ignored, and other close errors are only logged so they cannot replace the outcome.
            try {
                input.close();
            } catch (AbortedException e) {
            } catch (Exception e) {
                AmazonS3Client.m.b(new StringBuilder("Unable to cleanly close input stream: ")
                        .append(e.getMessage()).toString(), e);
            }
            feedbackFile.delete();
        }
        // Code 4 is reported only after a successful send.
        s3Client.h(executor, 4);
        new PutObjectResult();
        String versionId = (String) responseMetadata.x.get("x-amz-version-id");
        String serverSideEncryption = (String) responseMetadata.x.get("x-amz-server-side-encryption");
        String customerAlgorithm = (String) responseMetadata.x.get("x-amz-server-side-encryption-customer-algorithm");
        String customerKeyMd5 = (String) responseMetadata.x.get("x-amz-server-side-encryption-customer-key-MD5");
        DateUtils.a(responseMetadata.z);
        String eTag = (String) responseMetadata.x.get("ETag");
        responseMetadata.x.get("x-amz-request-charged");
        String contentMd5 = (String) responseMetadata.x.get("Content-MD5");
    }

    /**
     * Sample-feeder constructor: it sets only config, to a format with the given MIME type; sender
     * and sink stay null until init fills them.
     */
    public FeedbackClient(String mimeType) {
        SampleFormatBuilder builder = new SampleFormatBuilder();
        builder.mimeType = mimeType;
        config = new SampleFormat(builder);
    }

    /**
     * Uploader constructor: the access key pair comes from two strings passed through
     * HexCipher.decrypt, and any cipher exception propagates from here. The client gets a default
     * ClientConfiguration and a fixed credentials provider, and the bucket name goes into sink.
     */
    public FeedbackClient() throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String decrypt1 = HexCipher.decrypt("EF8606167641377981CDC57D3B43A16E78BA8738391E50A82A8592ACD81430AC");
        String decrypt2 = HexCipher.decrypt("D7AFAF26850C2CB9A4C84C8FEDEA396E574715F9CDBE48ECC3C0B452D2D70F1A92253AFE093A4D1503C3ACFC70009A17");

        this.config = new BasicAWSCredentials(decrypt1, decrypt2);
        BasicAWSCredentials credentials = (BasicAWSCredentials) this.config;
        ClientConfiguration configuration = new ClientConfiguration();
        StaticCredentialsProvider provider = new StaticCredentialsProvider(credentials);
        this.sender = new AmazonS3Client(provider, configuration);
        this.sink = "stabilization-cam-feedbacks";
    }

    /**
     * Settings constructor: a null URL is rejected at once, while a null holder is accepted here
     * and only fails in createRequest. Logging uses the default Crashlytics logger.
     */
    public FeedbackClient(String url, ApiKeyHolder requestFactory) {
        CrashlyticsLogger logger = CrashlyticsLogger.DEFAULT_LOGGER;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        sink = logger;
        this.sender = requestFactory;
        this.config = url;
    }

    /**
     * Engine-callback constructor: onResult later installs engine in manager and reports loadEvent
     * through the manager's tracker.
     */
    public FeedbackClient(JsEngineManager manager, JsEngineReference engine, LoadEvent loadEvent) {
        sink = manager;
        config = engine;
        sender = loadEvent;
    }
}
