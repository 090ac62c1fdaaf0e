package ads

import com.google.android.gms.ads.FullScreenContentCallback as y_2
import com.google.android.gms.ads.AdError as a_2

class AdDismissCallback(private val adImpl: AdImpl, private val onDismiss: () -> Unit) : y_2() {

    override fun onAdDismissedFullScreenContent() {
        // The shown ad is dropped before the reload, so it is never reused.
        adImpl.interstitialAd?.fullScreenContentCallback = null
        adImpl.interstitialAd = null
        onDismiss()
        adImpl.loadInterstitialAd()
    }

    /**
     * Like a dismissal, a failed show hands control back through onDismiss.
     */
    override fun onAdFailedToShowFullScreenContent(p0: a_2) {
        adImpl.interstitialAd?.fullScreenContentCallback = null
        adImpl.interstitialAd = null
        onDismiss()
        adImpl.loadInterstitialAd()
    }
}
