/*
 * Maps stored shakiness ints back to a level.
 */
package models

/**
 * The vidstabdetect shakiness levels; the "stab_level" pref stores the shakiness, MEDIUM when none.
 */
enum class StabilizationLevel(val shakiness: Int, val title: String) {
    LOW(3, "Low"),
    MEDIUM(5, "Medium"),
    HIGH(8, "High");

    companion object {
        /**
         * This is a linear search; an unknown value such as 4 falls back to MEDIUM (5).
         */
        fun fromShakiness(shakiness: Int) = values().firstOrNull { it.shakiness == shakiness } ?: MEDIUM

        /**
         * Does the same lookup under another name.
         */
        fun fromValue(value: Int) = fromShakiness(value)
    }
}
