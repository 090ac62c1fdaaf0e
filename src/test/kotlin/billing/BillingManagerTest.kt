/*
 * Checks BillingManager against the BillingClient used in tests. Prices arrive through a flow. A
 * launched purchase ends cancelled and leaves nothing owned. A purchase put into the client by the
 * test reaches both a manager already running and one created afterwards. Each test builds its
 * managers from manager(), so the tests share only the application and the test BillingClient.
 */
package billing

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import pricing.PriceFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Two products, "prem" with no base plans and "premsub" with the single plan "bases", both
     * with the flag false; this is why the prices map is complete at size 2.
     */
    private fun manager() =
        BillingManager(app, listOf(ProductPayload("prem", emptyList(), false), ProductPayload("premsub", listOf("bases"), false)))

    @Test fun purchaseFlowAndRestoreLeaveTheUserUnpaid() = runBlocking {
        val billing = manager()
        // Waits until both products are priced rather than taking the first emission, and fails
        // after 5000 ms.
        val prices = withTimeout(5000) { billing.prices.first { it.size == 2 } }
        assertEquals("4.99$", PriceFormatter.formatPrice(prices["prem"], "", "", "2.99$"))
        // An id with no price falls back to the last argument, so "none" formats as 2.99$.
        assertEquals("2.99$", PriceFormatter.formatPrice(prices["none"], "", "", "2.99$"))

        billing.launchPurchaseFlow(Robolectric.buildActivity(Activity::class.java).get(), "prem", "prem")
        // The cancel shows only in the billing log, so the assertion reads the log Robolectric
        // captured for that tag.
        assertTrue(ShadowLog.getLogsForTag("EraBilling").any { it.msg == "User has cancelled" })
        assertTrue(billing.purchases.value.isEmpty())
        assertFalse(billing.isPurchased.first())
        // With nothing owned, restorePurchases reports false.
        assertFalse(billing.restorePurchases())
    }

    @Test fun aPurchasePutByATestReachesThePurchasesFlow() = runBlocking {
        val running = manager()
        // The purchase is put in after running exists, so isPurchased has to see changes made
        // while the manager is alive.
        BillingClient.putTestPurchase(app, "prem")
        assertTrue(running.isPurchased.first())

        // A manager built after the purchase must find it on start; purchases may begin empty,
        // hence the wait for a non-empty list.
        val started = manager()
        assertEquals(listOf("prem"), withTimeout(5000) { started.purchases.first { it.isNotEmpty() } }.single().products)
        assertTrue(started.restorePurchases())
    }
}
