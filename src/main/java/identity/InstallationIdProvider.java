/*
 * The interface has one method, so a lambda can supply the id.
 */
package identity;

/** Supplies this installation's id. */
public interface InstallationIdProvider {
    String getInstallationId();
}
