/*
 * Global flags held in static Flag fields. Each value is volatile, so a set on one thread is seen
 * by later reads on others.
 */
package core;

/** Feature flags of the ads SDK. */
public final class AdsFlags {
    public static final Flag<Boolean> reportEngineLoad = new Flag<>(false);

    private AdsFlags() {}

    public static final class Flag<T> {
        private volatile T value;

        public Flag(T value) {
            this.value = value;
        }

        public T value() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}
