/*
 * Full-screen callback for one interstitial showing: when the ad closes or fails to show, it drops
 * the ad held by AdImpl, runs onDismiss, then loads the next interstitial.
 */
package ads

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.AdError

class AdDismissCallback(private val adImpl: AdImpl, private val onDismiss: () -> Unit) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Detaching and clearing first means the spent ad cannot be shown again.
        adImpl.interstitialAd?.fullScreenContentCallback = null
        adImpl.interstitialAd = null
        onDismiss()
        adImpl.loadInterstitialAd()
    }

    /**
     * Like a dismissal, a failed show hands control back through onDismiss.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adImpl.interstitialAd?.fullScreenContentCallback = null
        adImpl.interstitialAd = null
        onDismiss()
        adImpl.loadInterstitialAd()
    }
}
