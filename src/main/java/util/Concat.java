/*
 * The parts are joined with no separator, so of("ab", "cd") returns "abcd".
 */
package util;

/** Joins its parts into one string. */
public final class Concat {
    private Concat() {}

    public static String of(String... parts) {
        return String.join("", parts);
    }
}
