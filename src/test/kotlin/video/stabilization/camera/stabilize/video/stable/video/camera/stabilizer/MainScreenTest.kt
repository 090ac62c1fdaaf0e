/*
 * Checks the main screen's counters, kept in shared preferences. prem_shows grows on each arrival
 * at main: launch brings it to 4, and the three visits bring it to 7. The next return reaches 8
 * and opens premium instead of main. reqs counts back presses on main. The second press shows
 * RateDialog, and once rated is set no dialog appears, though the count still rises.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import android.Manifest
import app.stabilizer.RateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.nav
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitForScreen
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities.MainActivity

/** The main screen's buttons, the premium counter and the exit counter. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @After fun tearDown() = stopKoin()

    /**
     * Waits for the screen's view so that back is handled by that screen, then waits for main.
     */
    private fun backToMain(activity: MainActivity) {
        AppHost.waitUntil { AppHost.current(activity)?.view != null }
        activity.onBackPressed()
        waitForScreen(activity, R.id.mainFragment)
    }

    @Test fun buttonsOpenTheirScreensAndEveryEighthCountOpensPremium() {
        // Permissions are granted so the camera button opens the camera screen.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        // Launch's own arrival on main brings the counter from 3 to 4.
        AppHost.waitUntil { AppHost.prefs().getInt("prem_shows", 0) == 4 }
        AppHost.click(activity, R.id.btn_camera)
        waitForScreen(activity, R.id.cameraRecordFragment)
        backToMain(activity)
        AppHost.click(activity, R.id.btn_select)
        waitForScreen(activity, R.id.stabilizeFromGalleryFragment)
        backToMain(activity)
        AppHost.click(activity, R.id.btn_gallery)
        waitForScreen(activity, R.id.recordsFragment)
        backToMain(activity)
        // The counter starts at 3, so the fifth visit reaches 8 and opens premium.
        AppHost.waitUntil { AppHost.prefs().getInt("prem_shows", 0) == 7 }
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
        AppHost.click(activity, R.id.btn_gallery)
        waitForScreen(activity, R.id.recordsFragment)
        AppHost.waitUntil { AppHost.current(activity)?.view != null }
        // This back would return to main, but the count reaches 8, so premium opens instead.
        activity.onBackPressed()
        waitForScreen(activity, R.id.premiumFragment)
        // The count stops at 8 on the return that opened premium.
        assertEquals(8, AppHost.prefs().getInt("prem_shows", 0))
    }

    @Test fun backOnMainOffersRatingEverySecondExitUntilRated() {
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        activity.onBackPressed()
        // The first exit finishes the activity and shows no dialog.
        assertTrue(activity.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
        activity.onBackPressed()
        // The dialog appears on the second exit.
        AppHost.waitUntil { ShadowDialog.getLatestDialog() is RateDialog }
        // Both exits were counted.
        assertEquals(2, AppHost.prefs().getInt("reqs", 0))
        // Clears the recorded dialogs so the null check below sees only later ones.
        ShadowDialog.reset()
        AppHost.prefs().edit().putBoolean("rated", true).commit()
        activity.onBackPressed()
        activity.onBackPressed()
        assertNull(ShadowDialog.getLatestDialog())
        // Both later exits were counted even though rated kept the dialog away.
        assertEquals(4, AppHost.prefs().getInt("reqs", 0))
    }
}
