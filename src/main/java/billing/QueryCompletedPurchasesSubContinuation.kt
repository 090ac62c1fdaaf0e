/*
 * Works like the one-time version but for subscriptions, storing SUB_KEY with a synchronous
 * commit. A non-empty subs list replaces _purchases, including any one-time purchases held there.
 */
package billing

import androidx.core.content.edit
import com.android.billingclient.api.Purchase

internal suspend fun queryCompletedPurchasesSubContinuation(billing: BillingManager, subs: List<Purchase>) {
    val subActive = subs.isNotEmpty()
    billing.logger.prefs.value.edit(commit = true) { putBoolean("SUB_KEY", subActive) }
    if (subActive) {
        billing._purchases.value = subs
    } else {
        if (billing._purchases.value.isEmpty()) {
            billing._purchases.compareAndSet(emptyList(), emptyList())
        }
    }

}
