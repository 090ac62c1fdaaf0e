/*
 * Threshold NONE filters out every level but NONE, and write discards anything anyway.
 */
package logging

class NoOpLogger : Logger(Level.NONE) {
    override fun write(level: Level, msg: String) {

    }
}
