/*
 * Both the function given to setCallback and the NativeAd it receives may be null.
 */
package uan.mod.helper

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Shows a native ad once one arrives through the callback it holds.
 */
interface NativeAdHost {
    fun show(ad: NativeAd)
    fun setCallback(callback: ((NativeAd?) -> Unit)?)
}
