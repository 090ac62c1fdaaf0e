/*
 * Covers the app's start. A first run goes from the splash to onboarding, which marks the user
 * onboarded at once. Two next clicks turn the pager and open the onboarding paywall, whose close
 * leads to main. A later run goes straight to main, and the toolbar's title and buttons follow the
 * screen: settings and back, then the premium button opens premium.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitForScreen

/** The app's start, the first-run path, and the toolbar. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @After fun tearDown() = stopKoin()

    @Test fun firstRunGoesThroughOnboardingAndPaywallToMain() {
        // With the pref unset, the splash chooses onboarding.
        val activity = AppHost.launch(onboarded = false)
        waitForScreen(activity, R.id.fragmentOnBoarding)
        // The flag is already stored on reaching onboarding, before any page is passed.
        assertTrue(AppHost.prefs().getBoolean("onboarded", false))
        AppHost.waitUntil { activity.findViewById<View>(R.id.btn_next) != null }
        val next = activity.findViewById<View>(R.id.btn_next)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        next.performClick()
        // The first click only turns the pager; the second, from page 1, leaves for the paywall.
        AppHost.waitUntil { pager.currentItem == 1 }
        next.performClick()
        waitForScreen(activity, R.id.fragmentOnBoardingPaywall)
        AppHost.waitUntil { activity.findViewById<View>(R.id.btn_close) != null }
        activity.findViewById<View>(R.id.btn_close).performClick()
        waitForScreen(activity, R.id.mainFragment)
    }

    @Test fun laterRunGoesStraightToMainAndTheToolbarFollowsTheScreen() {
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        // The toolbar becomes visible only after the splash, so it is awaited.
        AppHost.waitUntil { activity.binding.toolbar.visibility == View.VISIBLE }
        assertEquals("Stabilization Camera", activity.binding.toolbarTitle.text.toString())
        // Once the view is attached, the next two lines print the screen's resource name and its
        // visible texts; they assert nothing.
        AppHost.waitUntil { AppHost.current(activity)?.view?.isAttachedToWindow == true }
        println("Screen: " + activity.resources.getResourceEntryName(AppHost.nav(activity).currentDestination!!.id))
        println("Shows: " + AppHost.texts(activity.binding.root))
        // On main this button opens settings, and on settings the same button returns to main.
        activity.binding.toolbarActionBtn.performClick()
        waitForScreen(activity, R.id.settingsFragment)
        AppHost.waitUntil { activity.binding.toolbarTitle.text.toString() == "Settings" }
        activity.binding.toolbarActionBtn.performClick()
        waitForScreen(activity, R.id.mainFragment)
        AppHost.waitUntil { activity.binding.toolbarTitle.text.toString() == "Stabilization Camera" }
        // The premium button opens the premium screen.
        activity.binding.toolbarPremBtn.performClick()
        waitForScreen(activity, R.id.premiumFragment)
    }
}
