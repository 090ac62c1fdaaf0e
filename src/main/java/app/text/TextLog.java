/*
 * Static helpers that join strings, sending one result to Android's debug log and building the
 * other in a caller's builder.
 */
package app.text;

import android.util.Log;

public final class TextLog {

    public static void logMessage(String prefix, int value, String tag) {
        String message = prefix + value;
        Log.d(tag, message);
    }

    public static String appendPair(StringBuilder builder, String left, String right) {
        builder.append(left);
        builder.append(right);
        // Returns everything in the builder, including text appended before this call, not only
        // the new pair.
        return builder.toString();
    }
}
