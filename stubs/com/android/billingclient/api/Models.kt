// Stand-in for Google Play Billing's result, product and purchase types (com.android.billingclient is
// not served): plain holders of the fields the app reads.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class ProductDetails(
    val productId: String,
    val productType: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class OneTimePurchaseOfferDetails(val formattedPrice: String)

    class SubscriptionOfferDetails(val basePlanId: String, val offerId: String?, val offerToken: String, price: String) {
        val pricingPhases = PricingPhases(listOf(PricingPhase(price)))
    }

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val formattedPrice: String)

    override fun toString() = "ProductDetails($productId, $productType)"
}

/**
 * Built from its fields here, while Play Billing builds a Purchase from the store's JSON and its
 * signature.
 */
class Purchase(val products: List<String>, val purchaseToken: String, val purchaseState: Int, val quantity: Int = 1) {
    var isAcknowledged = false
        internal set

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
