/*
 * Turns a consume result into a status event. On an OK response the listener launches
 * consumeContinuation on billing.scope, which emits the first product id and quantity on _status,
 * waits a second and completes the deferred with true. Any other response completes it with false.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun consumeContinuation(billing: BillingManager, purchase: Purchase, continuation: CompletableDeferred<Boolean>) {
    val key = purchase.products.first()
    val quantity = purchase.quantity
    billing._status.emit(key to quantity)
    // The deferred completes only after this delay, so the awaiting caller resumes after _status
    // has been emitted.
    delay(1000)
    if (!continuation.isCompleted) continuation.complete(true)
}

/**
 * Hands a finished consume on to consumeContinuation; a failed one completes the wait with false.
 */
internal fun consumeListener(billing: BillingManager, consume: CompletableDeferred<Boolean>, purchase: Purchase) =
    ConsumeResponseListener { result, _ ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            billing.scope.launch { consumeContinuation(billing, purchase, consume) }
        } else consume.complete(false)
    }
