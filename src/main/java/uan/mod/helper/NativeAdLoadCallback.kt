/*
 * Reports a native-ad load failure to the callback as null; successful loads are not reported
 * through this listener.
 */
package uan.mod.helper

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdLoadCallback(val callback: (NativeAd?) -> Unit) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        callback(null)
    }

}
