package ads

import android.util.Log
import c8.c_2
import c8.k_2
import kotlinx.coroutines.CompletableDeferred

class NativeAdLoadCallback(private val nativeAdResult: CompletableDeferred<q8.b_2?>) : c_2() {
    override fun c(p0: k_2) {
        Log.d("UAN_DEBUG_NATIVE", "show ad in frame: load native ad failed ${p0.b}")
        // A failed load resolves to null, so the code awaiting it goes on without an ad.
        nativeAdResult.complete(null)
    }
}
