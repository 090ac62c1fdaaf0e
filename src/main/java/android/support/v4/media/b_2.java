package android.support.v4.media;

/**
 * Starts a StringBuilder with the given text, for the callers to append to.
 */
public final class b_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
