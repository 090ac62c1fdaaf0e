/*
 * A one-time price wins over any plan, and a null product yields the fallback. For a subscription
 * with base "monthly" and offer "", an offer detail whose offerId is null matches, because null is
 * treated as empty.
 */
package pricing

import com.android.billingclient.api.ProductDetails

object PriceFormatter {

    /**
     * The product's formatted price: its one-time price, else the first phase of the subscription plan
     * base (offer empty = the base plan itself), else fallback.
     */
    fun formatPrice(product: ProductDetails?, base: String, offer: String, fallback: String): String =
        product?.oneTimePurchaseOfferDetails?.formattedPrice
            ?: product?.subscriptionOfferDetails
                ?.firstOrNull { it.basePlanId == base && (it.offerId ?: "") == offer }
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            ?: fallback
}
