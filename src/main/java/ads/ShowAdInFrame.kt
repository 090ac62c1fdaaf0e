/*
 * Picks what goes into a FrameLayout from its laid-out height: a big native ad, a small one, or a
 * banner. Both native branches run on AdImpl's scope and share AdImpl.preloadedAd. They take the
 * preloaded ad, or load and await one, then render it, clear the slot and start preloading the
 * next.
 */
package ads

import android.util.DisplayMetrics
import android.util.Log
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import adkeys.NativeAdKey
import kotlin.math.roundToInt

class ShowAdInFrame(
    private val adImpl: AdImpl,
    private val frameLayout: FrameLayout,
    private val activity: AppCompatActivity,
    private val bigStyle: NativeAdKey,
    private val smallStyle: NativeAdKey,
) {
    suspend fun run() {
        // Wait for the frame to be laid out and take its measured height in pixels
        val heightResult = CompletableDeferred<Int>()
        frameLayout.doOnLayout { heightResult.complete(it.measuredHeight) }
        val frameHeight = heightResult.await()
        // Frame height scaled by the horizontal screen density
        val sizeForFrame = (frameHeight / (adImpl.application.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
        Log.d("UAN_DEBUG_NATIVE", "show ad in frame: on layout measured")
        // Example: a 600 px frame at xdpi 320 gives 600 / 2 = 300, so big, and 400 px gives 200,
        // so small. A 200 px frame at xdpi 480 gives 67 and falls to the banner test, which uses
        // the raw pixel height: 200 ≥ 50 shows a banner. Below every threshold nothing is shown.
        when {
            sizeForFrame >= 270 -> {
                Log.d(
                    "UAN_DEBUG_NATIVE", "show ad in frame: on layout measured: big"
                )
                adImpl.scope.launch {
                    Log.e("UAN", "Showing big native ad. Preloaded :${adImpl.preloadedAd != null}")
                    if (adImpl.preloadedAd == null) {
                        adImpl.preloadedAd = adImpl.loadNativeAd().await()
                    }
                    Log.e("UAN", "Showing big native ad. Load status : ${adImpl.preloadedAd != null}")
                    adImpl.adLoader.render(frameLayout, bigStyle, adImpl.preloadedAd)
                    // Cleared after rendering so a later call does not render the same ad again.
                    // Render may have received null if the load returned none.
                    adImpl.preloadedAd = null
                    adImpl.preloadNativeAd()
                }
            }
            sizeForFrame >= 150 -> {
                adImpl.scope.launch {
                    if (adImpl.preloadedAd == null) {
                        adImpl.preloadedAd = adImpl.loadNativeAd().await()
                    }
                    adImpl.adLoader.render(frameLayout, smallStyle, adImpl.preloadedAd)
                    adImpl.preloadedAd = null
                    adImpl.preloadNativeAd()
                }
            }
            frameHeight >= 50 ->
                adImpl.showBannerInFrame(activity, frameLayout)
        }
    }

}
