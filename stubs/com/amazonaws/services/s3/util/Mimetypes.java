package com.amazonaws.services.s3.util;

import com.amazonaws.logging.Log;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the AWS Android SDK (not served): file extension to mime type (a), shared table c, log b. */
public class Mimetypes {
    public static final Log b = new Log("Mimetypes");
    public static Mimetypes c;

    public final Map<String, String> a = new HashMap<>();

    public Mimetypes() {
        // Only these six extensions are known, while the SDK's table loads many more.
        a.put("txt", "text/plain");
        a.put("csv", "text/csv");
        a.put("json", "application/json");
        a.put("mp4", "video/mp4");
        a.put("jpg", "image/jpeg");
        a.put("png", "image/png");
    }
}
