/*
 * Runs the success screen on a generated stabilized_7.mp4 passed as the vid argument. The screen
 * shows the file name, starts playing the file, and stores one database row for it; leaving and
 * coming back releases the old player without storing a second row. Finish copies the video into
 * MediaStore under a stabilization_cam_ name. The gallery button views the file, or falls back to
 * a share chooser. Back shows the rate dialog until rated is true, and then goes to main.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import app.database.VideoRepository
import app.stabilizer.RateDialog
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.nav
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitForScreen
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File

/** The success screen plays, stores, saves and opens the result; back asks for a rating or goes to main. */
@RunWith(RobolectricTestRunner::class)
class SuccessTest {
    @After fun tearDown() = stopKoin()

    @Test fun theResultIsPlayedStoredSavedAndOpenedAndBackRatesOrGoesToMain() {
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        // The file sits in cacheDir/Records, where the processing screen writes its output.
        val video = File(AppHost.app.cacheDir, "Records/stabilized_7.mp4").apply { parentFile!!.mkdirs() }
        AppHost.makeVideo(video)
        nav(activity).navigate(R.id.successFragment, bundleOf("vid" to video.path))
        // The label shows only the file name; it is polled until the view exists and the name is
        // set.
        waitUntil { activity.findViewById<TextView>(R.id.file_path)?.text?.toString() == "stabilized_7.mp4" }
        val player = activity.findViewById<PlayerView>(R.id.vid_preview).player!!
        assertEquals(Uri.parse(video.path), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
        val videos = GlobalContext.get().get<VideoRepository>()
        // The row is written in the background, so the count is polled; exactly one row must match
        // this path.
        waitUntil { runBlocking(Dispatchers.IO) { videos.getVideos() }.count { it.resultPath == video.path } == 1 }
        // Leaving for contact us (the rate dialog's low-rating path) and coming back releases the
        // old player, and the new view stores no second row (checked at the end).
        val released = AppHost.released(player)
        nav(activity).navigate(R.id.contactUsFragment)
        waitUntil(condition = released)
        // Popping back recreates the fragment's view, which builds a new player and must not
        // insert again.
        nav(activity).popBackStack()
        waitUntil { activity.findViewById<TextView>(R.id.file_path)?.text?.toString() == "stabilized_7.mp4" }

        activity.findViewById<Button>(R.id.btn_finish).performClick()
        // Saving appears at once on click, and Record saved only after the copy finishes.
        assertEquals("Saving", ShadowToast.getTextOfLatestToast())
        waitUntil { ShadowToast.getTextOfLatestToast() == "Record saved" }
        // single() fails if the click inserted no row or more than one.
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, saved.uri)
        // The name is stabilization_cam_ followed by digits and .mp4, such as
        // stabilization_cam_17.mp4.
        assertTrue(saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("stabilization_cam_\\d+\\.mp4")))

        val gallery = activity.findViewById<Button>(R.id.btn_gallery)
        gallery.performClick()
        val view = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The view intent carries the result file's own path.
        assertEquals(video.path, view.data!!.path)
        // With no viewer installed it falls back to sharing the video.
        shadowOf(AppHost.app).checkActivities(true)
        // Registers an activity named share/Share that accepts ACTION_CHOOSER with the default
        // category, so the chooser has a handler.
        val sharer = ComponentName("share", "Share")
        shadowOf(AppHost.app.packageManager).addActivityIfNotPresent(sharer)
        shadowOf(AppHost.app.packageManager).addIntentFilterForActivity(sharer,
            IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        gallery.performClick()
        // The chooser wraps the send intent in EXTRA_INTENT, so it is unwrapped to check the
        // action and the stream.
        val share = shadowOf(AppHost.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(video.path, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path)

        activity.onBackPressed()
        // rated is still false, so back offers the rate dialog instead of leaving.
        assertTrue(ShadowDialog.getLatestDialog() is RateDialog)
        ShadowDialog.getLatestDialog().dismiss()
        // With rated set, the next back goes straight to main.
        AppHost.prefs().edit().putBoolean("rated", true).commit()
        activity.onBackPressed()
        waitForScreen(activity, R.id.mainFragment)
        // Still one row after the return to this screen and both backs.
        assertEquals(1, runBlocking(Dispatchers.IO) { videos.getVideos() }.count { it.resultPath == video.path })
    }
}
