/*
 * A failed native ad load is logged and completes the deferred with null, so code awaiting it
 * resumes with no ad.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CompletableDeferred

class NativeAdLoadCallback(private val nativeAdResult: CompletableDeferred<NativeAd?>) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("UAN_DEBUG_NATIVE", "show ad in frame: load native ad failed ${loadAdError.message}")
        nativeAdResult.complete(null)
    }
}
