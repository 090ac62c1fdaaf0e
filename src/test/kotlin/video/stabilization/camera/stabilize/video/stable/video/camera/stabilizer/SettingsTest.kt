/*
 * Walks the settings screen, opened from the main toolbar's action button. It covers the
 * stabilization level label and its stored stab_level value, the contact and feedback entries, the
 * more-apps link with and without a handler, and the rate entry. openSettings waits for the main
 * toolbar title and then for a non-empty level label, so every check starts from a loaded screen.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.stabilizer.RateDialog
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitForScreen
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities.MainActivity

/** The settings screen, opened from the main screen's menu action. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After fun tearDown() = stopKoin()

    private fun openSettings(activity: MainActivity): TextView {
        waitForScreen(activity, R.id.mainFragment)
        AppHost.waitUntil { activity.binding.toolbarTitle.text.toString() == "Stabilization Camera" }
        activity.binding.toolbarActionBtn.performClick()
        waitForScreen(activity, R.id.settingsFragment)
        AppHost.waitUntil { activity.findViewById<TextView>(R.id.stab_level)?.text?.isNotEmpty() == true }
        return activity.findViewById(R.id.stab_level)
    }

    private fun click(activity: MainActivity, id: Int) = activity.findViewById<View>(id).performClick()

    @Test fun levelWrapsAndPersistsAndTheEntriesOpenTheirTargets() {
        val activity = AppHost.launch()
        val label = openSettings(activity)
        // The level label starts at Medium.
        assertEquals("Medium", label.text.toString())
        // Each click is paired with the label and the stored value that follow it, so display and
        // persistence are checked together.
        val seen = listOf(R.id.btn_next, R.id.btn_next, R.id.btn_prev).map {
            click(activity, it)
            label.text.toString() to AppHost.prefs().getInt("stab_level", 0)
        }
        // Next from High wraps to Low (3) and previous from Low wraps back to High (8), and each
        // change is written to stab_level at once.
        assertEquals(listOf("High" to 8, "Low" to 3, "High" to 8), seen)
        AppHost.nav(activity).navigateUp()
        // Reopening settings shows High, so the label comes from the stored level rather than from
        // the old view.
        assertEquals("High", openSettings(activity).text.toString())

        for (entry in listOf(R.id.btn_contact_us, R.id.btn_feedback)) {
            click(activity, entry)
            // Both entries lead to the same contact screen.
            waitForScreen(activity, R.id.contactUsFragment)
            AppHost.nav(activity).navigateUp()
            waitForScreen(activity, R.id.settingsFragment)
        }

        AppHost.waitUntil { activity.findViewById<View>(R.id.btn_more_apps) != null }
        click(activity, R.id.btn_more_apps)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The more-apps intent opens the developer page on the store.
        assertTrue(started.dataString!!.contains("store/apps/developer"))
        // From here Robolectric throws when no activity handles a started intent.
        shadowOf(AppHost.app).checkActivities(true)
        click(activity, R.id.btn_more_apps) // no handler: caught, the screen stays
        // The screen must still be settings after the failed start.
        assertEquals(R.id.settingsFragment, AppHost.nav(activity).currentDestination?.id)

        click(activity, R.id.btn_rate_app)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is RateDialog && dialog.isShowing)
    }
}
