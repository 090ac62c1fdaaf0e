/*
 * A non-instantiable holder for one static function whose result is the very string passed in,
 * null included.
 */
package core;

/**
 * Holds the app's hidden strings. They stay hidden: decrypt hands back the text as given, so no
 * secret is revealed (the S3 stand-in needs no real credentials).
 */
public final class HexCipher {
    private HexCipher() {}

    public static String decrypt(String hidden) {
        return hidden;
    }
}
