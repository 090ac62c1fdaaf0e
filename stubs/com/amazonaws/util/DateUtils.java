package com.amazonaws.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Stand-in for the AWS Android SDK (not served): a copies a date (null stays null), b formats one in GMT. */
public final class DateUtils {
    private DateUtils() {}

    public static Date a(Date date) {
        return date == null ? null : new Date(date.getTime());
    }

    public static String b(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }
}
