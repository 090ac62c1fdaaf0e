/*
 * Finishes handling a purchase by looking up its first product id in billing.productList. If that
 * entry is marked consumable, it consumes the purchase token of p and suspends until the consume
 * listener answers. In every case it ends by setting billing._ready to true.
 */
package billing

import app.billing.logIfEnabled
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

internal suspend fun ackPurchasesContinuation(billing: BillingManager, purchase: Purchase, p: Purchase) {
    // Each first call throws if no entry in productList has a baseId equal to the purchase's first
    // product id.
    val pd = billing.productList.first { it.baseId == purchase.products.first() }
    billing.logIfEnabled("Finding if purchase is consumable : $pd")
    billing.logIfEnabled("Finding if purchase is consumable2 : ${billing.productList}")
    billing.logIfEnabled("Finding if purchase is consumable3 : ${purchase.products}")
    billing.logIfEnabled("Finding if purchase is consumable3 : ${purchase.products.first()}")
    val isConsumable: Boolean = billing.productList
        .first { it.baseId == purchase.products.first() }
        .consumable
    if (isConsumable) {
        billing.logIfEnabled("Purchase is consumable, consuming : ${purchase.products}")
        billing.logIfEnabled("Consume:  ${p.products}")
        val consume = CompletableDeferred<Boolean>()
        try {
            billing.billingClient.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(p.purchaseToken).build(),
                consumeListener(billing, consume, p )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Completing with false here keeps the await below from suspending forever when
            // consumeAsync throws.
            if (!consume.isCompleted) consume.complete(false)
        }
        // Suspends until the consume listener completes the deferred
        consume.await()
    }
    billing._ready.value = true
}
