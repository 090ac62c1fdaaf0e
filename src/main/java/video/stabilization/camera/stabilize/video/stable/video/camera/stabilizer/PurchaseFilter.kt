/*
 * Collector that reduces each billing purchase list to whether any purchase is PURCHASED, so
 * pending ones do not count, and records that as a timestamped PremStatus row. The insert is
 * launched on appScope with the IO dispatcher, so emit returns without waiting for it.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import premium.PremStatus

class PurchaseFilter(
    private val app: App
) : FlowCollector<List<Purchase>> {

    override suspend fun emit(value: List<Purchase>) {
        val filtered = value.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }

        app.appScope.launch(Dispatchers.IO) {
            app.premiumState?.insert(
                PremStatus(
                    hasActive = filtered.isNotEmpty(),
                    updatedAt = System.currentTimeMillis()
                )
            )
        }
    }
}
