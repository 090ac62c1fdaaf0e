/*
 * Drives app-level Robolectric tests. launch runs the startup initializers and MainActivity. nav
 * and current find the navigation controller and the fragment on screen. waitUntil advances the
 * main looper in 100 ms steps with short real sleeps, so work from other threads can post back.
 * Other helpers click views once they exist, make real videos with ffmpeg, watch a player for
 * release and collect visible texts. One helper captures exceptions thrown when a screen is left
 * while the database lock is held.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities.MainActivity
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.database.RoomDB

/**
 * Starts the app as the launcher does (the manifest's App, then MainActivity) and lets tests wait
 * for what the screens do on the main looper and on worker threads.
 */
object AppHost {
    /**
     * The cast means the test must run with the manifest's App, not a plain Application.
     */
    val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    fun prefs() = app.getSharedPreferences("prefs", 0)

    /** Launches MainActivity; with [onboarded] the splash goes straight to the main screen. */
    fun launch(onboarded: Boolean = true): MainActivity {
        // commit rather than apply, so the flag is written before the splash reads it.
        if (onboarded) prefs().edit().putBoolean("onboarded", true).commit()
        // Starts the androidx.startup provider so its initializers have run before the activity is
        // created.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // setup drives the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The primary navigation fragment of the NavHostFragment's child manager is the screen shown;
     * it is null until one is attached.
     */
    fun current(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Runs the main looper (advancing its clock) until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        // The deadline is wall-clock time, while idleFor advances the looper's clock, so 30 s of
        // waiting can cover far more posted delay.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short real sleep lets worker threads progress between looper steps.
            Thread.sleep(10)
        }
    }

    /** Clicks the view [id] once the screen shows it. */
    fun click(activity: MainActivity, id: Int) {
        // The view is looked up again after the wait because it may appear only once navigation
        // has finished.
        waitUntil { activity.findViewById<View>(id) != null }
        activity.findViewById<View>(id).performClick()
    }

    /** Writes a real test video of [seconds] to [file] with ffmpeg; returns ffmpeg's exit code. */
    fun makeVideo(file: File, seconds: Int = 1, size: String = "160x120"): Int =
        ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=$seconds:size=$size:rate=10",
            "-preset", "ultrafast", file.path).inheritIO().start().waitFor()

    /**
     * Opens [screen] and leaves it for [next] while the database is still opening, then lets the
     * screen's query finish; returns what was thrown meanwhile (on a device, uncaught, it ends the app).
     */
    fun crashesLeavingBeforeTheQuery(activity: MainActivity, screen: Int, next: Int): List<Throwable> {
        val crashes = mutableListOf<Throwable>()
        // Replaces the process-wide handler so exceptions on background threads are recorded
        // instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // The screen's first query opens the database, which waits while this holds its lock.
        synchronized(RoomDB) {
            nav(activity).navigate(screen)
            shadowOf(Looper.getMainLooper()).idle()
            nav(activity).navigate(next)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Gives the released query about a second of real time, idling the main looper after each
        // pause so its posted result runs.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        // Clears the handler rather than restoring any earlier one.
        Thread.setDefaultUncaughtExceptionHandler(null)
        return crashes
    }

    /** Watches [player]: the returned check holds once the player is released. */
    fun released(player: Player): () -> Boolean {
        // The listener and the returned check share this flag, so the check holds once
        // onPlayerReleased has run.
        var released = false
        (player as ExoPlayer).addAnalyticsListener(object : AnalyticsListener {
            override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) { released = true }
        })
        return { released }
    }

    fun waitForScreen(activity: MainActivity, id: Int) = waitUntil { nav(activity).currentDestination?.id == id }

    /** The texts the screen shows, in layout order. */
    fun texts(view: View): List<String> = when {
        // A view that is not VISIBLE hides its whole subtree, so nothing below it is collected.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped; a Button is a TextView, so its label counts.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
