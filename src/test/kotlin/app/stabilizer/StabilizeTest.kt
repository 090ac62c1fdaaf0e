/*
 * Feeds one StabilizeProgressHandler a series of stats while the shared step holder changes, and
 * records every percent it reports to the listener.
 */
package app.stabilizer

import app.callback.Listener
import ffmpeg.ProcessStats
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import refs.ProgressHolder

/** The progress rule of the two passes (the passes themselves run in ProcessVideoTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StabilizeTest {
    private val progress = mutableListOf<Int>()
    private val listener = object : Listener {
        override fun onProgress(progress: Int) { this@StabilizeTest.progress += progress }
        override fun onLoaded(outputPath: String) = Unit
        override fun onError(error: String) = Unit
    }

    @Test fun progressSumsTheHalfOfEachPassAndKeepsItForOtherSteps() {
        val step = ProgressHolder().apply { value = 1 }
        val handler = StabilizeProgressHandler(1000, step, ProgressHolder(), ProgressHolder(), listener)
        handler.onStatsUpdate(ProcessStats(500))
        handler.onStatsUpdate(ProcessStats(1000))
        step.value = 2
        handler.onStatsUpdate(ProcessStats(500))
        step.value = 3
        handler.onStatsUpdate(ProcessStats(1000))
        // Trace with a total of 1000: step 1 at 500 gives 500/1000×50 = 25, and at 1000 gives 50.
        // Step 2 at 500 adds 25 to 50 for 75. Step 3 repeats 75.
        assertEquals(listOf(25, 50, 75, 75), progress)
    }
}
