package uan.mod.helper

import model.NativeAdData

/**
 * Shows a native ad once one arrives through the callback it holds.
 */
interface NativeAdHost {
    fun show(ad: NativeAdData)
    fun setCallback(callback: ((NativeAdData?) -> Unit)?)
}
