package app.ui

import billing.ProductInfo
import kotlinx.coroutines.CoroutineScope
import pricing.PriceFormatter
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.FragmentOnBoardingPaywall

/**
 * Puts the lifetime premium price into the paywall text, falling back to a fixed price.
 */
class PaywallPriceUpdate(
    private val prices: Map<String, ProductInfo>,
    private val paywall: FragmentOnBoardingPaywall
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the "prem" entry is read; prem is null when it is absent, and "2.99$" is passed as
        // the fixed fallback.
        val prem = prices.get("prem")
        // String.format fills the resource's placeholder with the formatted price, using the
        // default locale.
        paywall.binding.premiumText.setText(
            String.format(
                paywall.getResources()
                    .getString(R.string.premium_version_removes_ads_and_unlocks_all_features_for_only_s_lifetime),
                PriceFormatter.formatPrice(prem, "", "", "2.99$")
            )
        )
    }
}
