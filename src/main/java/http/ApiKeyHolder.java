/*
 * The interface has one method, so a lambda can supply the key.
 */
package http;

/** Supplies the API key the settings requests are made for. */
public interface ApiKeyHolder {
    String getApiKey();
}
