package ads

import android.util.Log
import com.google.android.gms.ads.AdListener as c_2
import com.google.android.gms.ads.LoadAdError as k_2
import kotlinx.coroutines.CompletableDeferred

class NativeAdLoadCallback(private val nativeAdResult: CompletableDeferred<com.google.android.gms.ads.nativead.NativeAd?>) : c_2() {
    override fun onAdFailedToLoad(p0: k_2) {
        Log.d("UAN_DEBUG_NATIVE", "show ad in frame: load native ad failed ${p0.message}")
        // A failed load resolves to null, so the code awaiting it goes on without an ad.
        nativeAdResult.complete(null)
    }
}
