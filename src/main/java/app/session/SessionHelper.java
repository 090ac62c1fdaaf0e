/*
 * A stateless singleton; callers reach its one object through INSTANCE.
 */
package app.session;

/** The encoder registered for model.Presenter. */
public final class SessionHelper {
    public static final SessionHelper INSTANCE = new SessionHelper();

    private SessionHelper() {}
}
