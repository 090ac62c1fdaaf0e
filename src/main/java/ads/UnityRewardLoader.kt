/*
 * Asks Unity Ads to load the reward placement. With no initializer, the ID becomes the string
 * "null".
 */
package ads

import com.unity3d.ads.UnityAds
import types.AdType
import uan.mod.helper.UnityLoadListener

class UnityRewardLoader(private val adImpl: AdImpl) {

    fun load() {
        val adUnitId = adImpl.initializer?.getAdUnitId(AdType.REWARD).toString()
        UnityAds.load(adUnitId, UnityLoadListener(adImpl.loadHelper, {}, adUnitId))
    }
}
