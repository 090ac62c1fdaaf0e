/*
 * Stores the two lookup maps and the fallback exactly as given, without copying them, so later
 * changes to the caller's maps show through here.
 */
package encoding;

import java.util.Map;

/** Encoders by type: objectEncoders, valueEncoders, and the fallback for any other type. */
public final class RuntimeRegistry {
    public final Map<Class<?>, Object> objectEncoders;
    public final Map<Class<?>, Object> valueEncoders;
    public final Object fallback;

    public RuntimeRegistry(Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallback) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }
}
