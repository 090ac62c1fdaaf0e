/*
 * Show listener for a Unity ad: a failed or completed show both call onComplete and reload the
 * Unity ad, while start and click are ignored.
 */
package ads

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityShowListener(private val onComplete: () -> Unit, private val adImpl: AdImpl) :
    IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
        onComplete()
        adImpl.loadUnityAd()
    }

    override fun onUnityAdsShowStart(placementId: String?) {

    }

    override fun onUnityAdsShowClick(placementId: String?) {

    }

    /**
     * The completion state is not checked, so skipped and finished plays both call onComplete.
     */
    override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
        adImpl.loadUnityAd()
        onComplete()
    }
}
