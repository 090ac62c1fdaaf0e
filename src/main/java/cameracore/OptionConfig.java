/*
 * Declares a read-only camera option store. Options are keyed by Option and compared by id alone.
 * They are found by id prefix through a matcher callback that can stop the walk. Each is stored
 * with a Priority that decides whether a later insert may replace its value.
 */
package cameracore;

/** Camera options, each stored under an Option id with a priority. */
public interface OptionConfig {

    /** An option's id; options sort by id. */
    final class Option<T> implements Comparable<Option<?>> {
        public final String id;
        /**
         * Kept with the id but ignored by equals, hashCode and compareTo, so options with the same
         * id but different classes are one key.
         */
        public final Class<?> valueClass;

        private Option(String id, Class<?> valueClass) {
            this.id = id;
            this.valueClass = valueClass;
        }

        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new Option<>(id, valueClass);
        }

        @Override
        public int compareTo(Option<?> other) {
            // Plain string order puts ids that share a prefix next to each other.
            return id.compareTo(other.id);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Option && id.equals(((Option<?>) other).id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    /** From strongest to weakest. */
    enum Priority { ALWAYS_OVERRIDE, REQUIRED, OPTIONAL }

    /** Told of each option found; returning false stops the search. */
    interface OptionMatcher {
        boolean onOptionMatched(Option<?> option);
    }

    void findOptions(String idSearchString, OptionMatcher matcher);

    <T> T retrieveOption(Option<T> option);

    Priority getOptionPriority(Option<?> option);
}
