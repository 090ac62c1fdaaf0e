package ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity as e_2
import adkeys.NativeAdKey as NativeAdView
import kotlinx.coroutines.Job as z0_2
import uan.mod.helper.NativeAdRenderer

/**
 * Ad loading and display contract; every show call takes the Activity that will host the ad.
 */
interface AdController {


    val adLoader: NativeAdRenderer
    fun setActivityFilter(block: (Activity) -> Boolean)
    fun setShowCondition(block: () -> Boolean)
    suspend fun loadAdUnit(testAdUnit: String, rewarded: Boolean): z0_2
    suspend fun loadRewardAd(testAdUnit: String)
    suspend fun showInterstitialAd(activity: Activity, onDismiss: () -> Unit)
    suspend fun showRewardedAd(activity: Activity, onReward: () -> Unit)
    fun showAdInFrame(adParams: e_2, frameLayout: FrameLayout, bigLayout: NativeAdView)
}
