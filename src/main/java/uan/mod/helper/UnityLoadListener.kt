/*
 * Handles Unity Ads placement loads using LoadHelper's interRetries counter and its coroutine
 * scope. A success resets the counter and runs the callback. A failure never notifies the caller;
 * it waits three seconds and, while fewer than three retries have been made, loads again with a
 * fresh listener that carries the same arguments.
 */
package uan.mod.helper

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnityLoadListener(
    private val loader: LoadHelper, private val interResult: () -> Unit,
    private val adUnit: String
) : IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(placementId: String?) {
        loader.interRetries = 0
        interResult()
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        loader.scope.launch {
            delay(3000)
            // Because the counter is shared with LoadHelper.loadInter, retries made by either path
            // use up the same limit of three.
            if (loader.interRetries >= 3) return@launch
            loader.interRetries++
            UnityAds.load(adUnit, UnityLoadListener(loader, interResult, adUnit))
        }
    }
}
