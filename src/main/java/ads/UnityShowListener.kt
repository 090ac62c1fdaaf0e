package ads

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityShowListener(private val onComplete: () -> Unit, private val adImpl: AdImpl) :
    IUnityAdsShowListener {
    /**
     * Both failure and completion run onComplete and request the next ad, only in opposite order.
     */
    override fun onUnityAdsShowFailure(p0: String?, p1: UnityAds.UnityAdsShowError?, p2: String?) {
        onComplete()
        adImpl.loadUnityAd()
    }

    override fun onUnityAdsShowStart(p0: String?) {

    }

    override fun onUnityAdsShowClick(p0: String?) {

    }

    override fun onUnityAdsShowComplete(p0: String?, p1: UnityAds.UnityAdsShowCompletionState?) {
        adImpl.loadUnityAd()
        onComplete()
    }
}
