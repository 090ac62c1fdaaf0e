/*
 * Checks the processing screen. It takes a path argument, runs ffmpeg as a child process in two
 * passes, and shows percent progress in a TextView and a ProgressBar. On success it navigates to
 * the success screen with the output path under vid. Inputs are real videos from
 * AppHost.makeVideo, and their durations are registered with ShadowMediaPlayer. The second test
 * covers a missing input, and a cancel during the first pass that must leave no ffmpeg child and
 * no output file.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import android.net.Uri
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.nav
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitForScreen
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitUntil
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities.MainActivity
import java.io.File

/** The processing screen runs both ffmpeg passes, shows progress, and ends on success or back. */
@RunWith(RobolectricTestRunner::class)
class ProcessVideoTest {
    @After fun tearDown() = stopKoin()

    /** A real test video of [seconds] in cacheDir/Records, its duration told to MediaPlayer's shadow. */
    private fun video(n: Int, seconds: Int, size: String = "160x120"): File {
        // Inputs are recorded_n.mp4 and the output is stabilized_n.mp4 in the same folder, so n
        // links the two.
        val file = File(AppHost.app.cacheDir, "Records/recorded_$n.mp4").apply { parentFile!!.mkdirs() }
        AppHost.makeVideo(file, seconds, size)
        // Without this entry the shadow player knows no duration for the file; the duration is in
        // milliseconds, so 1 second becomes 1000, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppHost.app, Uri.fromFile(file)), ShadowMediaPlayer.MediaInfo(seconds * 1000, 0))
        return file
    }

    private fun process(activity: MainActivity, path: String): Pair<TextView, ProgressBar> {
        waitForScreen(activity, R.id.mainFragment)
        // The screen reads its input file from the path argument.
        nav(activity).navigate(R.id.processVideoFragment, bundleOf("path" to path))
        // R.id.view is the percent text; waiting for it means the processing layout is attached.
        waitUntil { activity.findViewById<TextView>(R.id.view) != null }
        return activity.findViewById<TextView>(R.id.view) to activity.findViewById(R.id.progress)
    }

    /**
     * Finds a running ffmpeg among this JVM's direct child processes by the end of its command
     * path; the Optional is empty when none runs.
     */
    private fun ffmpeg() = ProcessHandle.current().children().filter { it.info().command().orElse("").endsWith("ffmpeg") }.findFirst()

    @Test fun bothPassesRunWithProgressAndTheSuccessScreenGetsTheStabilizedVideo() {
        // 8 is the value that the settings screen labels High.
        AppHost.prefs().edit().putInt("stab_level", 8).commit()
        val input = video(1, 1)
        // The player that only tells the duration is released.
        val durationPlayers = mutableListOf<ShadowMediaPlayer>()
        // Every shadow created from here on is recorded; the last check expects exactly one, in
        // state END.
        ShadowMediaPlayer.setCreateListener { _, shadow -> durationPlayers += shadow }
        val activity = AppHost.launch()
        val (text, bar) = process(activity, input.path)
        val seen = mutableSetOf<String>()
        // The text is sampled on every poll so that an intermediate percentage can be checked
        // afterwards; the limit is larger because two real encodes run.
        waitUntil(60_000) { seen += text.text.toString(); nav(activity).currentDestination?.id == R.id.successFragment }
        assertEquals("100%", text.text.toString())
        assertEquals(100, bar.progress)
        // A reading strictly between 0 and 100 shows progress was reported during the passes, not
        // only at start and end; seen.toString() is the failure message.
        assertTrue(seen.toString(), seen.any { it.removeSuffix("%").toInt() in 1..99 })
        val output = File(input.parentFile, "stabilized_1.mp4").absolutePath
        assertEquals(output, nav(activity).currentBackStackEntry!!.arguments!!.getString("vid"))
        // ffprobe exits with 0 only when it can parse the file, so this checks that a valid video
        // was written.
        assertEquals(0, ProcessBuilder("ffprobe", "-v", "error", output).start().waitFor())
        assertEquals(listOf(ShadowMediaPlayer.State.END), durationPlayers.map { it.state })
    }

    @Test fun aMissingInputGoesBackAndCancelStopsFfmpegAndGoesBack() {
        val activity = AppHost.launch()
        // recorded_2.mp4 is never created, so the screen has to give up and return to main.
        process(activity, File(AppHost.app.cacheDir, "Records/recorded_2.mp4").path)
        waitForScreen(activity, R.id.mainFragment)

        // Large enough that the first pass runs for seconds, so the cancel comes while it runs.
        val (text, _) = process(activity, video(3, 60, "960x720").path)
        // Waiting for progress makes sure ffmpeg is already running before it is looked up; get()
        // throws if none is found.
        waitUntil { text.text.toString() != "0%" }
        val pass1 = ffmpeg().get()
        activity.findViewById<Button>(R.id.btn_cancel).performClick()
        waitForScreen(activity, R.id.mainFragment)
        // Blocks until the first pass's process has exited, proving the cancel ended it.
        pass1.onExit().get()
        // Had the pass ended by itself, its end would start the second pass here.
        var turns = 0
        // The counter forces more than 20 polls, which gives time for a second pass to appear;
        // only after that must no ffmpeg be present.
        waitUntil { ++turns > 20 && !ffmpeg().isPresent }
        // No output for input 3 shows that the cancelled run never completed.
        assertFalse(File(AppHost.app.cacheDir, "Records/stabilized_3.mp4").exists())
    }
}
