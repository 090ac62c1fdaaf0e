/*
 * requireState returns a non-null argument and throws IllegalStateException, without a message, on
 * null.
 */
package core;

/** State checks. */
public final class Checks {
    private Checks() {}

    public static <T> T requireState(T value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
