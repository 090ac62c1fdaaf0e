/*
 * A stateless singleton; the private constructor leaves INSTANCE as its only object.
 */
package app.session;

/** The encoder registered for model.Controller. */
public final class ComponentBinding {
    public static final ComponentBinding INSTANCE = new ComponentBinding();

    private ComponentBinding() {}
}
