/*
 * Adds a write path to OptionsSnapshot through the create factory; each insert updates the
 * inherited value and priority maps together.
 */
package cameracore;

/** Options that can be added to; a value set with a stronger priority is not replaced by a weaker one. */
public final class MutableOptions extends OptionsSnapshot implements MutableOptionConfig {
    public static final Priority DEFAULT_PRIORITY = Priority.OPTIONAL;

    private MutableOptions() {}

    public static MutableOptions create() {
        return new MutableOptions();
    }

    @Override
    public <T> void insertOption(Option<T> option, Priority priority, T value) {
        Priority existing = priorities.get(option);
        // A lower ordinal means a stronger priority. With REQUIRED stored, an OPTIONAL insert
        // returns here, while a REQUIRED or ALWAYS_OVERRIDE insert overwrites the value.
        if (existing != null && existing.ordinal() < priority.ordinal()) {
            return;
        }
        values.put(option, value);
        priorities.put(option, priority);
    }
}
