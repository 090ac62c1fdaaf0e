package billingutil

import com.android.billingclient.api.ProductDetails

/**
 * The subscription offer with this base plan and offer id, or null when the product has none.
 */
fun ProductDetails.findPlanByOffer(base: String, offer: String): ProductDetails.SubscriptionOfferDetails? =
    subscriptionOfferDetails?.firstOrNull { it.basePlanId == base && it.offerId == offer }
