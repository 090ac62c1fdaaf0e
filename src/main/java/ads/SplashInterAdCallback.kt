/*
 * Ends the splash when an interstitial is closed or fails to show: either event first detaches
 * this callback from the ad and then runs onComplete.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class SplashInterAdCallback(
    private val ad: InterstitialAd,
    private val onComplete: () -> Unit
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Detaching stops this object from receiving further events from the same ad.
        ad.fullScreenContentCallback = null
        onComplete.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        ad.fullScreenContentCallback = null
        onComplete.invoke()
    }
}
