/*
 * A non-instantiable holder sharing the JDK's standard UTF-8 charset as a constant.
 */
package app.text2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The character sets the text helpers use. */
public final class TextCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private TextCharsets() {}
}
