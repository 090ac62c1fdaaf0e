/*
 * Stores options in two TreeMaps sorted by id, one for values and one for priorities, filled with
 * the same keys. from copies any config by walking all its options under the empty prefix. The
 * lookups throw for an unknown option.
 */
package cameracore;

import java.util.Map;
import java.util.TreeMap;

/** A fixed copy of options. */
public class OptionsSnapshot implements OptionConfig {
    protected final TreeMap<Option<?>, Object> values = new TreeMap<>();
    protected final TreeMap<Option<?>, Priority> priorities = new TreeMap<>();

    public static OptionsSnapshot from(OptionConfig config) {
        OptionsSnapshot snapshot = new OptionsSnapshot();
        config.findOptions("", option -> {
            snapshot.values.put(option, config.retrieveOption(option));
            snapshot.priorities.put(option, config.getOptionPriority(option));
            return true;
        });
        return snapshot;
    }

    @Override
    public void findOptions(String idSearchString, OptionMatcher matcher) {
        // tailMap begins at the first id not below the prefix, and matches are contiguous, so the
        // loop ends at the first non-match. For example, prefix a. over a.x, a.y and b visits a.x
        // and a.y.
        for (Map.Entry<Option<?>, Object> entry : values.tailMap(Option.create(idSearchString, Void.class)).entrySet()) {
            if (!entry.getKey().id.startsWith(idSearchString) || !matcher.onOptionMatched(entry.getKey())) {
                break;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T retrieveOption(Option<T> option) {
        // Tested with containsKey, not a null check, so an option stored with a null value comes
        // back as null.
        if (!values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return (T) values.get(option);
    }

    @Override
    public Priority getOptionPriority(Option<?> option) {
        Priority priority = priorities.get(option);
        if (priority == null) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return priority;
    }
}
