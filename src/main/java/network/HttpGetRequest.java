/*
 * url and queryParams are stored as given at construction; headers starts as an empty HashMap that
 * callers fill in place.
 */
package network;

import java.util.HashMap;
import java.util.Map;

/** A GET request: its URL, query parameters and headers. */
public class HttpGetRequest {
    public final String url;
    public final Map<String, String> queryParams;
    public final Map<String, String> headers = new HashMap<>();

    public HttpGetRequest(String url, Map<String, String> queryParams) {
        this.url = url;
        this.queryParams = queryParams;
    }
}
