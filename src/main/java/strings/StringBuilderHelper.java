package strings;

/** Starts a StringBuilder with text, a number and more text. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {}

    public static StringBuilder build(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
