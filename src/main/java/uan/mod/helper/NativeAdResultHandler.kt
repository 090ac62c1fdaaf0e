/*
 * Takes a native-ad result: a non-null ad is passed to owner.show, and then
 * owner.setCallback(null) is called; a null result is ignored.
 */
package uan.mod.helper

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdResultHandler(private val owner: NativeAdHost) : Lambda<Unit>(1),
    Function1<NativeAd?, Unit> {
    override fun invoke(ad: NativeAd?) {
        ad?.let {
            owner.show(it)
            owner.setCallback(null)
        }
    }

}
