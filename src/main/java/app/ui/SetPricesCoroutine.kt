package app.ui

import pricing.PriceFormatter.formatPrice as getPrice
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment

fun setPrices(
    prices: Map<String, billing.ProductInfo>,
    fragment: PremiumFragment,
) {
   // prem is null when the map has no "prem" key.
   val prem=prices["prem"]
    fragment.binding.priceText.text = String.format("Only %s", getPrice(prem, "", "", "2.99$"))
}
