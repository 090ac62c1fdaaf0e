/*
 * Contract for an ad layer. Two setters take caller predicates, one over an Activity and one with
 * no argument. Loading and showing run as suspend functions, loadAdUnit hands back a Job, and
 * showAdInFrame places a native ad into a given FrameLayout.
 */
package ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import adkeys.NativeAdKey
import kotlinx.coroutines.Job
import uan.mod.helper.NativeAdRenderer

interface AdController {


    val adLoader: NativeAdRenderer
    fun setActivityFilter(block: (Activity) -> Boolean)
    fun setShowCondition(block: () -> Boolean)
    suspend fun loadAdUnit(configUrl: String, premium: Boolean): Job
    suspend fun loadRewardAd(testAdUnit: String)
    suspend fun showInterstitialAd(activity: Activity, onDismiss: () -> Unit)
    suspend fun showRewardedAd(activity: Activity, onReward: () -> Unit)
    fun showAdInFrame(activity: AppCompatActivity, frameLayout: FrameLayout, bigStyle: NativeAdKey)
}
