package androidx.appcompat.widget;

/** Stand-in for an obfuscated helper: c(a, b) concatenates two strings. */
public final class d_2 {
    private d_2() {}

    public static String c(String first, String second) {
        return first + second;
    }
}
