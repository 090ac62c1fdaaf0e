/*
 * Goes from main to settings to contact us and checks the form. An empty send shows a toast and
 * stays on the form. A filled send writes one feedback object and returns to settings. A second
 * send soon after also confirms but writes nothing. Uploads go to a temp directory named by the
 * s3.stub.dir system property. The stored object sits in a per-day folder, and its body is
 * comma-separated: email, reason joined with the message, then a timestamp.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitForScreen
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities.MainActivity

/** Contact us, reached from settings, uploads feedback to the S3 stand-in once per 6 h. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    /**
     * Each test method gets a fresh directory, because JUnit creates a new instance for every
     * method.
     */
    private val dir = Files.createTempDirectory("s3").toFile()

    @After fun tearDown() {
        stopKoin()
        System.clearProperty("s3.stub.dir")
        dir.deleteRecursively()
    }

    /**
     * Each step waits, because navigation and inflation only finish while waitUntil idles the main
     * looper.
     */
    private fun openContactUs(activity: MainActivity) {
        waitForScreen(activity, R.id.settingsFragment)
        AppHost.waitUntil { activity.findViewById<View>(R.id.btn_contact_us) != null }
        activity.findViewById<View>(R.id.btn_contact_us).performClick()
        waitForScreen(activity, R.id.contactUsFragment)
        AppHost.waitUntil { activity.findViewById<View>(R.id.btn_send) != null }
    }

    private fun send(activity: MainActivity) = activity.findViewById<View>(R.id.btn_send).performClick()

    private fun fill(activity: MainActivity) {
        // One ticked reason plus an email and a message make the form complete.
        activity.findViewById<CheckBox>(R.id.btn_app_unstable).isChecked = true
        activity.findViewById<EditText>(R.id.email).setText("me@example.com")
        activity.findViewById<EditText>(R.id.content).setText("shaky")
    }

    /**
     * Every file under the directory, at any depth, counts as one upload.
     */
    private fun stored() = dir.walk().filter { it.isFile }.toList()

    @Test fun emptyFormToastsThenOneUploadPerSixHours() {
        System.setProperty("s3.stub.dir", dir.path)
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        // The title confirms main is in place; on main the toolbar action button leads to
        // settings.
        AppHost.waitUntil { activity.binding.toolbarTitle.text.toString() == "Stabilization Camera" }
        activity.binding.toolbarActionBtn.performClick()
        openContactUs(activity)
        send(activity)
        assertEquals(activity.getString(R.string.enter_smh), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.contactUsFragment, AppHost.nav(activity).currentDestination?.id)

        fill(activity)
        send(activity)
        // Opening the form again first waits for settings, which also confirms the send returned
        // there.
        openContactUs(activity)
        assertEquals(activity.getString(R.string.feedback_submitted), ShadowToast.getTextOfLatestToast())
        val objects = stored()
        assertEquals(1, objects.size)
        // The day folder is today's date in the default locale, in the yyyy/MM/dd layout.
        val day = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date())
        assertEquals(File(dir, "stabilization-cam-feedbacks/feedback/$day"), objects[0].parentFile)
        val body = objects[0].readText().split(",")
        // The reason's label and the message are joined by |, and splitting on commas leaves the
        // space that follows the first comma.
        assertEquals(listOf("me@example.com", " App unstable|shaky"), body.take(2))
        // The third field is a timestamp shaped as yyyy-MM-dd HH:mm:ss.
        assertTrue(body[2].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))

        fill(activity)
        send(activity) // within 6 h: confirms and goes up, no second upload
        waitForScreen(activity, R.id.settingsFragment)
        assertEquals(activity.getString(R.string.feedback_submitted), ShadowToast.getTextOfLatestToast())
        // The second send still wrote no new object.
        assertEquals(1, stored().size)
    }
}
