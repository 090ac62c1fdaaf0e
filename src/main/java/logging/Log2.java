/*
 * Every message is logged at debug level under the tag Ads.
 */
package logging;

import android.util.Log;

/** Debug lines of the ads SDK's JS engine. */
public final class Log2 {
    private Log2() {}

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
