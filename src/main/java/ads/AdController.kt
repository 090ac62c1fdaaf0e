package ads

import android.app.Activity
import android.widget.FrameLayout
import f.e_2
import model.NativeAdView
import oe.z0_2
import uan.mod.helper.NativeAdRenderer

/**
 * Ad loading and display contract; every show call takes the Activity that will host the ad.
 */
interface AdController {


    fun getAdLoader(): NativeAdRenderer
    fun setActivityFilter(block: (Activity) -> Boolean)
    suspend fun loadAdUnit(testAdUnit: String, rewarded: Boolean): z0_2
    suspend fun loadRewardAd(testAdUnit: String)
    suspend fun showInterstitialAd(activity: Activity, onDismiss: () -> Unit)
    suspend fun showRewardedAd(activity: Activity, onReward: () -> Unit)
    fun showAdInFrame(adParams: e_2, frameLayout: FrameLayout, bigLayout: NativeAdView)
}
