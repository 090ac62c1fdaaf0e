package billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

internal suspend fun consumeContinuation(billing: BillingManager, purchase: Purchase, continuation: CompletableDeferred<Boolean>) {
    val key = vd.k_2.C(purchase.a())
    // A purchase without a quantity field is reported as 1.
    val quantity = purchase.c.optInt("quantity", 1)
    billing.statusFlow.emit(key to quantity)
    // Holds the waiting caller one second after the status is emitted.
    delay(1000)
    if (!continuation.isCompleted) continuation.complete(true)
}
