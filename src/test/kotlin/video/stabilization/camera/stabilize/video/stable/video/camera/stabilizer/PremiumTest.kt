/*
 * Drives the premium screen and the onboarding paywall through a launched MainActivity: the price
 * text appears, a purchase click leaves the user unpaid and on the same screen, restore reports
 * nothing, and close returns to main. A third test puts a purchase into the billing client
 * directly and checks that a later launch hides the toolbar premium button. The checks read the
 * EraBilling log, Koin's BillingManager and the app's premium database. tearDown writes an unpaid
 * row and stops Koin so each test starts unpaid.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import android.view.View
import billing.BillingManager
import com.android.billingclient.api.BillingClient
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import premium.PremStatus
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitForScreen
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitUntil
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.FragmentOnBoardingPaywall
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment

/** The premium screen and the onboarding paywall on the store stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /** The premium database outlives the test's App (a process-wide singleton): end on an unpaid row. */
    @After fun tearDown() {
        // @After also runs when a test fails, so the unpaid row is written either way; if
        // premiumState is null, ?. skips the insert and nothing is written.
        premium { AppHost.app.premiumState?.insert(PremStatus(hasActive = false, updatedAt = System.currentTimeMillis())) }
        // GlobalContext is process-wide like the database, so this test's Koin context would
        // otherwise carry into the next test.
        stopKoin()
    }

    /**
     * Runs a premium-database call on Dispatchers.IO and blocks the test thread until it returns,
     * so the same helper serves both waitUntil conditions and assertions.
     */
    private fun <T> premium(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    /** The billing flow ran and the stand-in ended it unpaid: no purchase, no premium row. */
    private fun assertUnpaid() {
        // Checks three layers at once: the EraBilling log shows the flow came back cancelled,
        // BillingManager's purchase list stayed empty, and no active premium row was stored.
        assertTrue(ShadowLog.getLogsForTag("EraBilling").any { it.msg == "User has cancelled" })
        assertTrue(GlobalContext.get().get<BillingManager>().purchases.value.isEmpty())
        assertFalse(premium { AppHost.app.hasActivePurchase() })
    }

    @Test fun premiumScreenShowsThePricePurchaseStaysUnpaidRestoreFindsNothingCloseGoesBack() {
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        // The fragment's view appears only after navigation settles, so the safe cast is polled
        // before the hard cast below.
        activity.binding.toolbarPremBtn.performClick()
        waitUntil { (AppHost.current(activity) as? PremiumFragment)?.view != null }
        val screen = AppHost.current(activity) as PremiumFragment
        // The price reaches the screen asynchronously, so the text is polled until it reads the
        // formatted price.
        waitUntil { screen.binding.priceText.text.toString() == "Only 4.99$" }

        screen.binding.btnPurchase.performClick()
        // An unpaid result must keep the user on the premium screen rather than navigating away.
        assertEquals(R.id.premiumFragment, AppHost.nav(activity).currentDestination?.id)
        assertUnpaid()

        screen.binding.btnRestorePurchases.performClick()
        // A restore with no purchase only shows a toast and does not change screens.
        waitUntil { ShadowToast.getTextOfLatestToast() == "No purchase found" }

        screen.binding.btnClose.performClick()
        waitForScreen(activity, R.id.mainFragment)
    }

    @Test fun paywallShowsThePricePurchaseStaysUnpaidCloseGoesToMain() {
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        // The paywall is reached by navigating to it directly here, not through onboarding.
        AppHost.nav(activity).navigate(R.id.fragmentOnBoardingPaywall)
        waitUntil { (AppHost.current(activity) as? FragmentOnBoardingPaywall)?.view != null }
        val paywall = AppHost.current(activity) as FragmentOnBoardingPaywall
        // contains is used because the paywall text holds more than the price phrase.
        waitUntil { paywall.binding.premiumText.text.contains("for only 4.99$ lifetime") }

        paywall.binding.btnPurchase.performClick()
        assertEquals(R.id.fragmentOnBoardingPaywall, AppHost.nav(activity).currentDestination?.id)
        assertUnpaid()

        paywall.binding.btnClose.performClick()
        waitForScreen(activity, R.id.mainFragment)
    }

    /** No premium screen is open: their restart path would end the process. */
    @Test fun aPurchaseFromTheStoreStoresAPremiumRowAndTheNextLaunchHidesThePremiumButton() {
        // The button must be visible first, so the later GONE proves it was the stored purchase
        // that hid it.
        val first = AppHost.launch()
        waitForScreen(first, R.id.mainFragment)
        assertEquals(View.VISIBLE, first.binding.toolbarPremBtn.visibility)

        // The purchase, with product id prem, goes straight into the billing client; the app then
        // writes the premium row, which the poll waits for.
        BillingClient.putTestPurchase(AppHost.app, "prem")
        waitUntil { premium { AppHost.app.hasActivePurchase() } }

        // The second launch reads the stored row, and the button turns GONE only once that state
        // has loaded, hence the wait.
        val next = AppHost.launch()
        waitForScreen(next, R.id.mainFragment)
        waitUntil { next.binding.toolbarPremBtn.visibility == View.GONE }
    }
}
