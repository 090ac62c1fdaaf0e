/*
 * Handles the interstitial load result. A loaded ad is shown, and a null ad delays completion by
 * three seconds. After either case the shared splash scope is cancelled, which ends the pending
 * timeout.
 */
package ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SplashLoadCallback(
    private val adManager: AdImpl,
    private val scope: CoroutineScope,
    private val onComplete: () -> Unit,
    private val activity: Activity
) : (InterstitialAd?) -> Unit {
    override fun invoke(ad: InterstitialAd?) {
        // The timeout or an earlier result has already ended the splash.
        if (!scope.isActive) return
        ad?.let {
            // Launched in adManager.scope rather than the splash scope, so the cancel below does
            // not stop the show.
            adManager.scope.launch { SplashInterShower(it, activity, onComplete).run() }
        } ?: run {
            Log.d("UAN", "SPLASH INTER IS NULL")
            // The cancel below also keeps the timeout from calling onComplete again.
            adManager.scope.launch { SplashDelayedCallback(onComplete).run() }
        }
        Log.d("UAN", "JOB CANCEL LOADED INTER")
        scope.cancel()
    }

}
