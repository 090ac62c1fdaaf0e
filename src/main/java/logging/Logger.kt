/*
 * Filters messages by enum order, writing only those at or above the mutable level threshold;
 * subclasses supply write.
 */
package logging

abstract class Logger(var level: Level) {
    abstract fun write(level: Level, msg: String)
    fun debug(msg: String) = log(Level.DEBUG, msg)
    fun info(msg: String) = log(Level.INFO, msg)

    fun isEnabled(lvl: Level) = level <= lvl
    
    fun log(lvl: Level, msg: String) {
        if (level <= lvl) {
            write(lvl, msg)
        }
    }
}
