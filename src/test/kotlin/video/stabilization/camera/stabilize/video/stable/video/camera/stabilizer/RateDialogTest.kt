/*
 * Exercises RateDialog both as opened from settings and as built directly with a callback and a
 * NavController. The five star views set the rating and switch to the filled drawable. Rate now
 * without a star shows a toast and keeps the dialog open. A rating of three leads to contact us
 * and a rating of four opens the store page, and either one sets the rated preference. Back on
 * main with reqs 1 and rated false offers the dialog, and its close button finishes the activity.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import android.content.Intent
import android.view.View
import app.stabilizer.RateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitForScreen
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities.MainActivity

/** The rate dialog's stars and its rate/close branches. */
@RunWith(RobolectricTestRunner::class)
class RateDialogTest {
    @After fun tearDown() = stopKoin()

    private fun main(): MainActivity {
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        // Waiting for the toolbar title makes sure main has set up its toolbar before its buttons
        // are used.
        AppHost.waitUntil { activity.binding.toolbarTitle.text.toString() == "Stabilization Camera" }
        return activity
    }

    private fun stars(d: RateDialog) = with(d.binding) { listOf(one, two, three, four, five) }

    /**
     * Counts the stars whose image came from ic_star_filled, read through the drawable shadow's
     * source resource id.
     */
    private fun filled(d: RateDialog) =
        stars(d).count { shadowOf(it.drawable).createdFromResId == R.drawable.ic_star_filled }

    @Test fun starsSetTheRatingAndALowRatingGoesToContactUs() {
        val activity = main()
        activity.binding.toolbarActionBtn.performClick()
        waitForScreen(activity, R.id.settingsFragment)
        AppHost.waitUntil { activity.findViewById<View>(R.id.btn_rate_app) != null }
        activity.findViewById<View>(R.id.btn_rate_app).performClick()
        // The settings entry shows the dialog itself, so the test takes it from Robolectric's
        // latest shown dialog.
        val dialog = ShadowDialog.getLatestDialog() as RateDialog
        dialog.binding.rateNow.performClick()
        assertEquals(activity.getString(R.string.click_on_star), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        for ((i, star) in stars(dialog).withIndex()) {
            star.performClick()
            // The i-th star must give rating i+1 and fill exactly that many stars; the third star,
            // for example, gives 3 and 3.
            assertEquals(listOf(i + 1, i + 1), listOf(dialog.rating, filled(dialog)))
        }
        // Three counts as low: rate now then sets rated, closes the dialog and opens contact us.
        dialog.binding.three.performClick()
        dialog.binding.rateNow.performClick()
        assertTrue(AppHost.prefs().getBoolean("rated", false))
        assertFalse(dialog.isShowing)
        waitForScreen(activity, R.id.contactUsFragment)
    }

    @Test fun aHighRatingOpensTheStoreAndCloseHandsBack() {
        val activity = main()
        var rated = 0
        // The lambda counts its calls, so the test can see the callback ran exactly once.
        val dialog = RateDialog(activity, { rated++ }, AppHost.nav(activity))
        dialog.show()
        dialog.binding.four.performClick()
        dialog.binding.rateNow.performClick()
        val store = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName, store.dataString)
        // Four counts as high: the store page opens, rated is stored, the dialog closes and the
        // callback has run once.
        assertEquals(listOf(true, false, 1), listOf(AppHost.prefs().getBoolean("rated", false), dialog.isShowing, rated))

        // Undoes the rating above and sets reqs to 1, the state in which back on main offers the
        // dialog.
        AppHost.prefs().edit().putInt("reqs", 1).putBoolean("rated", false).commit()
        @Suppress("DEPRECATION") activity.onBackPressed() // second exit from main offers the dialog
        val offered = ShadowDialog.getLatestDialog() as RateDialog
        // Back must not finish the activity while the dialog is being offered.
        assertTrue(offered.isShowing && !activity.isFinishing)
        offered.binding.close.performClick()
        assertFalse(offered.isShowing)
        // Closing the offered dialog then finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
