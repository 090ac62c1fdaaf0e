package ads

import bd.y_2
import c8.a_2

class AdDismissCallback(private val adImpl: AdImpl, private val onDismiss: () -> Unit) : y_2() {

    override fun e() {
        // The shown ad is dropped before the reload, so it is never reused.
        adImpl.interstitialAd?.b(null)
        adImpl.interstitialAd = null
        onDismiss()
        adImpl.loadInterstitialAd()
    }

    /**
     * Unlike e(), this path does not call onDismiss.
     */
    override fun f(p0: a_2) {
        adImpl.interstitialAd?.b(null)
        adImpl.interstitialAd = null
        adImpl.loadInterstitialAd()
    }
}
