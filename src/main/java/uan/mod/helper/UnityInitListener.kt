/*
 * Forwards successful Unity Ads initialization to an InitCallback and logs it. The failure handler
 * is empty, so the callback only ever hears about success.
 */
package uan.mod.helper

import android.util.Log
import callback.InitCallback
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityInitListener(private val callback: InitCallback) : IUnityAdsInitializationListener {

    override fun onInitializationComplete() {
        callback.onInitialized()
        Log.e("UAN", "UAN Unity Initialized Successfully")

    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError?,
        message: String?
    ) {


    }
}
