/*
 * Inflates a card layout chosen from the registered NativeAdStyle entries, binds a NativeAd's
 * assets into it, and then replaces the holder's contents. render picks the style whose styleKey
 * matches and falls back to the first registered style. bindAd looks up asset views by the ids in
 * that style and assigns them to the NativeAdView before handing it the ad. Any exception while
 * rendering hides the holder instead of propagating.
 */
package uan.mod.helper

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import adstyles.NativeAdStyle
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import adkeys.NativeAdKey

class NativeAdRenderer {
    /**
     * Implements Function0 directly; invoke returns the Int from Log.e, hence the Any? result
     * type.
     */
    object DefaultStyleProvider : Lambda<Any?>(0), Function0<Any?> {
        override fun invoke(): Any? = Log.e("Info", "No styles specified.")
    }

    var styles: MutableList<NativeAdStyle> = mutableListOf()

    /**
     * An id of 0 means the style has no such view, so that asset stays unassigned.
     */
    private fun findNativeView(parent: NativeAdView, @IdRes resId: Int): View? {
        return if (resId != 0) parent.findViewById(resId) else null
    }

    private fun bindAd(ad: NativeAd, view: CardView, config: NativeAdStyle) {
        // This is a hard cast, so a layout without a NativeAdView at nativeAdViewId throws here,
        // and render's catch then hides the holder.
        val adView = view.findViewById<View>(config.nativeAdViewId) as NativeAdView
        // Map our view holder views to the adView
        adView.mediaView = findNativeView(adView, config.mediaViewId) as? MediaView
        adView.headlineView = findNativeView(adView, config.headlineViewId) as? TextView
        adView.bodyView = findNativeView(adView, config.bodyViewId) as? TextView
        adView.callToActionView = findNativeView(adView, config.callToActionViewId) as? Button
        adView.advertiserView = findNativeView(adView, config.advertiserViewId) as? TextView
        adView.iconView = findNativeView(adView, config.iconViewId) as? ImageView
        if (config.mediaViewId != 0 && adView.mediaView != null) {
            adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        }
        // Populate the view holder with required data from the object
        (adView.headlineView as? TextView)?.text = ad.headline
        // Missing optional assets hide their views instead of leaving them empty, while the
        // headline is always set.
        if (ad.body == null) adView.bodyView?.visibility =
            View.GONE else (adView.bodyView as? TextView)?.text = ad.body
        if (ad.callToAction == null) adView.callToActionView?.visibility =
            View.GONE else (adView.callToActionView as? Button)?.text = ad.callToAction
        if (ad.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
        }
        // Called last, after every asset view has been assigned and filled.
        adView.setNativeAd(ad)
    }

    fun render(holder: FrameLayout, styleKey: NativeAdKey, ad: NativeAd?) {
        try {
            // If the style isn't registered, we use a default style
            var style: Any? = styles.firstOrNull { it.styleKey == styleKey }
            // Use first registered style
            if (style == null) style = styles.firstOrNull() ?: DefaultStyleProvider
            // Without any registered style nothing is rendered
            val config = style as? NativeAdStyle
            // DefaultStyleProvider is never a NativeAdStyle, so an empty styles list returns here
            // and its log is never run.
            if (config == null) return else {
                // The view is inflated without a parent, and its root must be a CardView or the
                // cast throws into the catch.
                val adView =
                    LayoutInflater.from(holder.context).inflate(config.layoutId, null) as CardView
                // With a null ad the inflated card is discarded, and the holder keeps its current
                // children.
                if (ad != null) {
                    bindAd(ad, adView, config)
                    holder.removeAllViews()
                    holder.addView(adView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Nothing in render makes the holder visible again after a later successful render.
            holder.visibility = View.GONE
        }
    }
}
