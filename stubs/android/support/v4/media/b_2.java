package android.support.v4.media;

/** Stand-in for an obfuscated support-library helper: a(s) starts a StringBuilder with s. */
public final class b_2 {
    private b_2() {}

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
