package com.amazonaws.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/** Stand-in for the AWS Android SDK (not served): a is a file's MD5 in base64, b the MD5 of bytes. */
public final class Md5Utils {
    private Md5Utils() {}

    public static String a(File file) throws IOException {
        return Base64.getEncoder().encodeToString(b(Files.readAllBytes(file.toPath())));
    }

    public static byte[] b(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
