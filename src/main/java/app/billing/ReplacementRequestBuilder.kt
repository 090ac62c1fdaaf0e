/*
 * Builds the BillingFlowParams for a flow where one subscription replaces another. They hold a
 * single product entry carrying the chosen offer, plus update params naming the purchase being
 * replaced.
 */
package app.billing

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

/**
 * Stateless, so one instance can build any number of requests. No replacement mode is set, so the
 * billing library's default mode applies.
 */
class ReplacementRequestBuilder {

    /**
     * Flow params that buy the offer of productDetails in place of the purchase holding oldPurchaseToken.
     */
    fun buildRequest(productDetails: ProductDetails, offerToken: String, oldPurchaseToken: String): BillingFlowParams =
        BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchaseToken)
                    .build()
            )
            .build()
}
