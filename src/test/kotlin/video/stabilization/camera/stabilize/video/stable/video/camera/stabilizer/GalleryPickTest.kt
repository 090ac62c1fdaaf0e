/*
 * Starts the app with the stabilization level preference at 8 and opens the gallery screen. It
 * checks the label shown for that level, and that stabilizing with no video only shows a toast.
 * Picking a file copies it byte for byte into cacheDir/Records as recorded_<digits>.mp4. Stabilize
 * then opens processing with the copy's path, which a destination listener captures.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitForScreen
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities.MainActivity
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.StabilizeFromGalleryFragment

/** Pick a video from the gallery and hand a local copy to processing. */
@RunWith(RobolectricTestRunner::class)
class GalleryPickTest {
    @After fun tearDown() = stopKoin()

    @Test fun pickedVideoIsCopiedAndStabilizeOpensProcessingWithIt() {
        // Committed before launch so the screen reads it on creation; the label below expects 8 to
        // show as High.
        AppHost.prefs().edit().putInt("stab_level", 8).commit()
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        AppHost.click(activity, R.id.btn_select)
        waitForScreen(activity, R.id.stabilizeFromGalleryFragment)
        AppHost.waitUntil { (AppHost.current(activity) as? StabilizeFromGalleryFragment)?.view != null }
        val fragment = AppHost.current(activity) as StabilizeFromGalleryFragment
        assertEquals("Stabilization level is High", activity.findViewById<TextView>(R.id.stabilization_level).text.toString())

        AppHost.click(activity, R.id.btn_stabilize)
        // With no video chosen, the screen only toasts and stays put.
        assertEquals("Please select video", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.stabilizeFromGalleryFragment, AppHost.nav(activity).currentDestination?.id)

        val video = File.createTempFile("picked", ".mp4")
        // ffmpeg makes a real clip so the copy has content to compare; exit code 0 means it was
        // written.
        assertEquals(0, AppHost.makeVideo(video))
        // On the gallery screen the same button starts the system picker for a result instead of
        // navigating.
        AppHost.click(activity, R.id.btn_select)
        // Robolectric records the started intent instead of opening anything.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("video/*", pick.intent.type)
        // Delivers the picked file as a file URI; the copy is made within this call, since
        // videoPath is read on the next line.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        val copy = File(fragment.videoPath)
        assertEquals(File(AppHost.app.cacheDir, "Records"), copy.parentFile)
        assertTrue(copy.name, copy.name.matches(Regex("recorded_\\d+\\.mp4")))
        // Comparing bytes means a partial or re-encoded copy would fail.
        assertArrayEquals(video.readBytes(), copy.readBytes())

        val paths = mutableListOf<String?>()
        AppHost.nav(activity).addOnDestinationChangedListener { _, dest, args ->
            if (dest.id == R.id.processVideoFragment) paths += args?.getString("path")
        }
        AppHost.click(activity, R.id.btn_stabilize)
        // Navigation happens within the click, so the path is checked without waiting.
        assertEquals(listOf(copy.path), paths)
        video.delete()
    }
}
