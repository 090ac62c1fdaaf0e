/*
 * Loads interstitial and rewarded ads through the Google Mobile Ads SDK and retries failed loads
 * from a shared coroutine scope. Each failure reports null to the caller first and then, after a
 * delay, repeats the same load with the same callback, so a caller can get several null results
 * before an ad arrives. The retry counters are public mutable fields that a success resets to
 * zero, and UnityLoadListener also uses interRetries and scope.
 */
package uan.mod.helper

import android.app.Application
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadHelper(private val application: Application) {
    var interRetries = 0
    var rewardRetries = 0
    /**
     * Retry coroutines run on the main dispatcher, and delay suspends rather than blocks.
     */
    var scope = CoroutineScope(Dispatchers.Main + Job())

    fun loadInter(adUnit: String, interResult: (InterstitialAd?) -> Unit) {
        InterstitialAd.load(application, adUnit, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                interRetries = 0
                interResult(interstitialAd)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interResult(null)
                scope.launch {
                    delay(3000)
                    // Starting from 0, this check allows three retries (counter 0, 1, 2), so there
                    // are at most four attempts and four null callbacks before the helper stops.
                    // The counter stays at 3 until a success resets it.
                    if (interRetries >= 3) return@launch
                    interRetries++
                    loadInter(adUnit, interResult)
                }
            }
        })
    }

    fun loadReward(adUnit: String, rewardResult: (RewardedAd?) -> Unit) {
        RewardedAd.load(application, adUnit, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                rewardRetries = 0
                rewardResult(rewardedAd)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                rewardResult(null)
                scope.launch {
                    // Rewarded retries wait 2 s, while interstitial retries wait 3 s.
                    delay(2000)
                    if (rewardRetries >= 3) return@launch
                    rewardRetries++
                    loadReward(adUnit, rewardResult)
                }
            }
        })
    }

}
