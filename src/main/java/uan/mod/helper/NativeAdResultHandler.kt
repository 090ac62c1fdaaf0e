package uan.mod.helper

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import model.NativeAdData

class NativeAdResultHandler(private val owner: NativeAdHost) : Lambda<Unit>(1),
    Function1<NativeAdData?, Unit> {
    /**
     * A null result is ignored; a non-null ad is shown, then the callback is cleared.
     */
    override fun invoke(p1: NativeAdData?) {
        p1?.let {
            owner.show(it)
            owner.setCallback(null)
        }
    }

}
