package com.amazonaws.util;

/** Stand-in for the AWS Android SDK (not served): a rejects a missing parameter with the given message. */
public final class ValidationUtils {
    private ValidationUtils() {}

    public static void a(Object parameter, String errorMessage) {
        if (parameter == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
