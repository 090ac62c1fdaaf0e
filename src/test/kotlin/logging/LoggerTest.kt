/*
 * Checks Logger's level filter: with the threshold at INFO, debug is dropped while info and error
 * reach write, and NONE blocks even ERROR.
 */
package logging

import org.junit.Assert.assertEquals
import org.junit.Test

class LoggerTest {
    @Test fun writesOnlyLevelsAtOrAboveTheThreshold() {
        val written = mutableListOf<Level>()
        // Records only the levels that passed the filter.
        val logger = object : Logger(Level.INFO) {
            override fun write(level: Level, msg: String) { written += level }
        }
        logger.debug("d"); logger.info("i"); logger.log(Level.ERROR, "e")
        assertEquals(listOf(Level.INFO, Level.ERROR), written)
        logger.level = Level.NONE
        logger.log(Level.ERROR, "e")
        assertEquals(false, logger.isEnabled(Level.ERROR))
        assertEquals(2, written.size)
    }
}
