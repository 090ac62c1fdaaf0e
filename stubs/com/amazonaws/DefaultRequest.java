package com.amazonaws;

import com.amazonaws.http.HttpMethodName;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AWS Android SDK (not served): one request, with the SDK's obfuscated member
 * names: d the headers, h the method, i the body, b whether the body was buffered.
 */
public class DefaultRequest<T> {
    public final Object originalRequest;
    public final String serviceName;
    public final Map<String, String> d = new HashMap<>();
    public HttpMethodName h = HttpMethodName.POST;
    public InputStream i;
    public boolean b;
    public String resourcePath;

    public DefaultRequest(Object originalRequest, String serviceName) {
        this.originalRequest = originalRequest;
        this.serviceName = serviceName;
    }
}
