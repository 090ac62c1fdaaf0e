/*
 * Waits five seconds, then shows a Unity interstitial for the configured unit with default options
 * and a listener that finishes the splash.
 */
package ads

import android.app.Activity
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import format.AdFormat
import kotlinx.coroutines.delay

class SplashUnityShower(
    private val activity: Activity,
    private val adManager: AdImpl,
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        delay(5000)

        UnityAds.show(
            activity,
            adManager.adUnits?.unitFor(AdFormat.INTERSTITIAL),
            UnityAdsShowOptions(),
            SplashUnityShowListener(onComplete, adManager)
        )
    }
}
