/*
 * Requests a rewarded ad through the shared load helper and stores the result on AdImpl.
 */
package ads

import kotlin.jvm.internal.Lambda
import types.AdType
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardInterLoader(private val adImpl: AdImpl) {

    fun load() {
        adImpl.loadHelper.loadReward(
            adImpl.initializer?.getAdUnitId(AdType.REWARD).toString(),
            RewardInterLoadCallback(adImpl)
        )
    }

    class RewardInterLoadCallback(val adImpl: AdImpl) : Lambda<Unit>(1), (RewardedAd?) -> Unit {
        override fun invoke(ad: RewardedAd?) {
            // An ad already held is kept, not overwritten.
            if (adImpl.rewardInter == null)
                adImpl.rewardInter = ad
        }
    }
}
