/*
 * Commits IAP_KEY to prefs synchronously, recording whether any one-time purchases exist. A
 * non-empty list replaces _purchases, and an empty list leaves _purchases as it was.
 */
package billing

import androidx.core.content.edit
import com.android.billingclient.api.Purchase

internal suspend fun queryCompletedPurchasesIapContinuation(billing: BillingManager, iap: List<Purchase>) {
    val iapActive = iap.isNotEmpty()
    billing.logger.prefs.value.edit(commit = true) { putBoolean("IAP_KEY", iapActive) }
    if (iapActive) {
        billing._purchases.value = iap
    } else {
        if (billing._purchases.value.isEmpty()) {
            billing._purchases.compareAndSet(emptyList(), emptyList())
        }
    }

}
