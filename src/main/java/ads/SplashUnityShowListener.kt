/*
 * Finishes the splash when a Unity ad show completes or fails by calling both onComplete and
 * adManager.onSplashFinished; start and click events are ignored.
 */
package ads

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class SplashUnityShowListener(
    private val onComplete: () -> Unit,
    private val adManager: AdImpl
) : IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        // On failure onComplete runs before onSplashFinished.
        onComplete.invoke()
        adManager.onSplashFinished()
    }

    override fun onUnityAdsShowStart(placementId: String?) {
    }

    override fun onUnityAdsShowClick(placementId: String?) {
    }

    override fun onUnityAdsShowComplete(
        placementId: String?,
        state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // On completion the order is reversed: onSplashFinished runs first.
        adManager.onSplashFinished()
        onComplete.invoke()
    }
}
