/*
 * A stateless singleton; the private constructor leaves INSTANCE as its only instance.
 */
package encoding;

/** The encoder used for types without one of their own. */
public final class RuntimeDefaults {
    public static final RuntimeDefaults INSTANCE = new RuntimeDefaults();

    private RuntimeDefaults() {}
}
