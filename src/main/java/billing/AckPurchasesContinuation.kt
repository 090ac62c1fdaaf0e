package billing

import app.billing.logIfEnabled
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

/**
 * first throws NoSuchElementException when no product matches the purchase, so readyFlow is then
 * never set. pd is used only for logging.
 */
internal suspend fun ackPurchasesContinuation(billing: BillingManager, purchase: Purchase, p: Purchase) {
    val pd = billing.productList.first { it.baseId == vd.k_2.D(purchase.a()) }
    billing.logIfEnabled("Finding if purchase is consumable : $pd")
    billing.logIfEnabled("Finding if purchase is consumable2 : ${billing.productList}")
    billing.logIfEnabled("Finding if purchase is consumable3 : ${purchase.a()}")
    billing.logIfEnabled("Finding if purchase is consumable3 : ${vd.k_2.D(purchase.a())}")
    val isConsumable: Boolean = billing.productList
        .first { it.baseId == vd.k_2.D(purchase.a()) }
        .consumable
    if (isConsumable) {
        billing.logIfEnabled("Purchase is consumable, consuming : ${purchase.a()}")
        billing.logIfEnabled("Consume:  ${p.a()}")
        val consume = CompletableDeferred<Boolean>()
        try {
            billing.billingClient.a(
                g4.i_2().apply { this.a = p.c() ?: throw IllegalArgumentException("Purchase token must be set") },
                consumeListener(billing, consume, p )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed request, including a missing token, completes the deferred with false so
            // the await below still returns.
            if (!consume.isCompleted) consume.complete(false)
        }
        // Suspends until the consume listener completes the deferred
        consume.await()
    }
    // Set only after any consume has finished.
    billing.readyFlow.value = true
}
