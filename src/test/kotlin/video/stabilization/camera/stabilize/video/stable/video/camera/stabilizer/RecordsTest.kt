/*
 * Checks the records grid against rows in the video database and files in cacheDir/Records, then
 * follows a tap into SimplePlayerActivity. Rows whose file is missing are left out, ad slots are
 * mixed into the adapter as view type 1, and the empty view shows only when nothing is listed. The
 * player screen takes its title from the vid extra, and its back button finishes it and releases
 * the player. A second test leaves for settings before the query ends and expects no crash.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.StabilizedVideo
import app.database.VideoRepository
import app.ui.adapters.RecordAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.nav
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitForScreen
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitUntil
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities.MainActivity
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities.SimplePlayerActivity
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.database.RoomDB
import java.io.File

/** The records grid and the player it opens. */
@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    @After fun tearDown() = stopKoin()

    /** Opens a new records screen and waits until its list is loaded. */
    private fun openRecords(activity: MainActivity): View {
        val before = AppHost.current(activity)
        nav(activity).navigate(R.id.recordsFragment)
        // Loaded means a new fragment instance, not the one shown before, whose progress view is
        // GONE; the identity check stops an earlier records screen from passing at once.
        waitUntil { AppHost.current(activity).let { it !== before && it?.view?.findViewById<View>(R.id.progress)?.visibility == View.GONE } }
        // The wait above saw this fragment's view, so requireView returns it.
        return AppHost.current(activity)!!.requireView()
    }

    @Test fun storedResultsWithFilesAreListedWithAdSlotsAndATapPlaysOne() {
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        // The database outlives one test's app, so earlier rows are dropped first.
        runBlocking(Dispatchers.IO) { RoomDB.getDatabase(AppHost.app).clearAllTables() }
        val empty = openRecords(activity)
        // With no rows the adapter holds nothing at all, not even ad slots.
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.recycler_gallery).adapter!!.itemCount)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.empty).visibility)

        val dir = File(AppHost.app.cacheDir, "Records").apply { mkdirs() }
        val videos = GlobalContext.get().get<VideoRepository>()
        runBlocking(Dispatchers.IO) {
            // This row's file is never created, so the list must drop it.
            videos.addVideo(StabilizedVideo(null, 1, File(dir, "stabilized_gone.mp4").path))
            // Nine more rows with real, empty files: ten rows in all, of which nine should be
            // listed.
            for (n in 1..9) videos.addVideo(StabilizedVideo(null, n.toLong(), File(dir, "stabilized_$n.mp4").apply { createNewFile() }.path))
        }
        val records = openRecords(activity)
        val grid = records.findViewById<RecyclerView>(R.id.recycler_gallery)
        val adapter = grid.adapter as RecordAdapter
        assertEquals(View.GONE, records.findViewById<View>(R.id.empty).visibility)
        // Eleven entries: nine videos of type 0, plus ad slots of type 1 at position 0 and after
        // the eighth video, at position 9.
        assertEquals(listOf(1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        // stabilized_1 comes right after the leading ad slot; the row whose file is missing does
        // not appear.
        assertEquals(File(dir, "stabilized_1.mp4").path, (adapter.entries[1] as StabilizedVideo).resultPath)

        // A view holder exists only after the grid has laid out, so it is polled for.
        waitUntil { grid.findViewHolderForAdapterPosition(1) != null }
        val item = grid.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("stabilized_1.mp4", item.findViewById<TextView>(R.id.vid_name).text.toString())
        item.findViewById<View>(R.id.preview).performClick()
        // The tap starts the player asynchronously, so the test peeks until the intent is there
        // and only then consumes it with nextStartedActivity.
        waitUntil { shadowOf(AppHost.app).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(SimplePlayerActivity::class.java.name, intent.component!!.className)
        assertEquals(File(dir, "stabilized_1.mp4").path, intent.getStringExtra("vid"))

        // The intent from the tap is replayed into a real SimplePlayerActivity and taken through
        // its lifecycle with setup.
        val screen = Robolectric.buildActivity(SimplePlayerActivity::class.java, intent).setup()
        val player = screen.get()
        assertEquals("stabilized_1.mp4", player.binding.titleText.text.toString())
        assertFalse(player.isFinishing)
        // Captured while the view still holds the player, before back and destroy; released serves
        // as the wait condition afterwards.
        val released = AppHost.released(player.binding.playerView.player!!)
        player.binding.backBtn.performClick()
        assertTrue(player.isFinishing)
        screen.destroy()
        // The wait passes once the player above reports it was released after the activity was
        // destroyed.
        waitUntil(condition = released)
    }

    @Test fun leavingBeforeTheListIsLoadedLeavesTheGoneViewAlone() {
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        // An empty list means that leaving records for settings before its query finished threw
        // nothing.
        assertEquals(listOf<Throwable>(), AppHost.crashesLeavingBeforeTheQuery(activity, R.id.recordsFragment, R.id.settingsFragment))
    }
}
