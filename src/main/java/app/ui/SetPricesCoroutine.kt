package app.ui

import app.billing.getPrice
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment

fun setPrices(
    prices: Map<String, g4.j_2>,
    fragment: PremiumFragment,
) {
   // prem is null when the map has no "prem" key.
   val prem=prices["prem"]
    fragment.binding.priceText.text = String.format("Only %s", getPrice(prem, "", "", "2.99$"))
}
