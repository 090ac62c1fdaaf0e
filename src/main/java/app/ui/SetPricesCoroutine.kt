/*
 * Shows the premium price, passing "2.99$" to formatPrice for it to use.
 */
package app.ui

import pricing.PriceFormatter.formatPrice
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment

fun setPrices(
    prices: Map<String, billing.ProductInfo>,
    fragment: PremiumFragment,
) {
   // The lookup gives null when the "prem" key is missing.
   val prem=prices["prem"]
    fragment.binding.priceText.text = String.format("Only %s", formatPrice(prem, "", "", "2.99$"))
}
