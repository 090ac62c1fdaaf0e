/*
 * Keeps its own HashMap copy of the given map, so later changes to the caller's map are not seen.
 */
package cameracore;

import java.util.HashMap;
import java.util.Map;

/** The tags attached to a capture request, by key. */
public class RequestTags {
    public final Map<String, Object> tagMap;

    public RequestTags(Map<String, Object> tagMap) {
        this.tagMap = new HashMap<>(tagMap);
    }
}
