/*
 * A stateless singleton whose private constructor allows no object besides INSTANCE.
 */
package app.session;

/** The encoder registered for ComponentRegistry. */
public final class SessionComponent {
    public static final SessionComponent INSTANCE = new SessionComponent();

    private SessionComponent() {}
}
