package app.stabilizer

import android.app.Application
import android.os.AsyncTask
import android.os.Looper
import app.callback.Listener
import com.arthenica.mobileffmpeg.Config
import ffmpeg.CommandTask
import ffmpeg.ProcessStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import refs.ProgressHolder
import java.io.File

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class StabilizeTest {
    private val progress = mutableListOf<Int>()
    private var result: String? = null
    private val listener = object : Listener {
        override fun onProgress(progress: Int) { synchronized(this@StabilizeTest) { this@StabilizeTest.progress += progress } }
        override fun onLoaded(outputPath: String) { result = outputPath }
        override fun onError(error: String) { result = error }
    }

    private fun runPasses(input: File): String? {
        val context = RuntimeEnvironment.getApplication()
        val step = ProgressHolder().apply { value = 1 }
        Config.enableStatisticsCallback(StabilizeProgressHandler(1000, step, ProgressHolder(), ProgressHolder(), listener))
        val trf = File(context.filesDir, "transforms.trf")
        val pass1 = "-y -hwaccel auto -i $input -vf vidstabdetect=stepsize=6:shakiness=5:accuracy=10:result=$trf -f null -"
        result = null
        CommandTask(pass1, StabilizeStarter(step, input, ContextHolder(context), listener))
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        val deadline = System.currentTimeMillis() + 60_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result
    }

    @Test fun twoPassesWriteTheStabilizedVideoOrReportAnError() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "Records").apply { mkdirs() }
        val input = File(dir, "recorded_1.mp4")
        ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10", input.path)
            .inheritIO().start().waitFor()
        val output = File(dir, "stabilized_1.mp4")
        assertEquals(output.absolutePath, runPasses(input))
        assertEquals(0, ProcessBuilder("ffprobe", "-v", "error", output.path).start().waitFor())
        assertTrue(synchronized(this) { progress.last() } > 50)

        assertEquals("Unknown error", runPasses(File(dir, "recorded_2.mp4")))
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
        assertEquals(listOf(25, 50, 75, 75), progress)
    }
}
