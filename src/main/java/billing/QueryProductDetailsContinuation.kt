package billing

import com.android.billingclient.api.QueryProductDetailsParams

internal suspend fun BillingManager.queryProductDetails() {
    val subsProducts = getSubsProducts()
    val iapProducts = getIapProducts()
    // Both product lists are gathered first and handed to the response handler together.
    billingClient.a(QueryProductDetailsParams.b, queryProductDetailsIapResponse(iapProducts, subsProducts))
}
