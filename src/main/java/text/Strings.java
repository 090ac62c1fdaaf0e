package text;

import kotlin.text.StringsKt;

public final class Strings {
    /**
     * Kotlin's String.replace; bit 4 of mask leaves ignoreCase at its default, false.
     */
    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(s, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
