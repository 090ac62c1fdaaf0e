/*
 * Shows a loaded interstitial over the activity, attaching the completion callback before show so
 * that dismissal or a show failure reaches onComplete.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd

class SplashInterShower(
    private val interstitialAd: InterstitialAd,
    private val activity: Activity,
    private val onComplete: () -> Unit
) {
    fun run() {
        interstitialAd.fullScreenContentCallback = SplashInterAdCallback(interstitialAd, onComplete)
        interstitialAd.show(activity)
    }
}
