package com.amazonaws.util;

import java.util.Locale;

/** Stand-in for the AWS Android SDK (not served): a lower-cases a string (null stays null). */
public final class StringUtils {
    private StringUtils() {}

    public static String a(String value) {
        return value == null ? null : value.toLowerCase(Locale.ENGLISH);
    }
}
