/*
 * Inflates a binding through the static two-argument inflate, used for layouts whose generated
 * class has no attach flag parameter.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

class MergeInflateBinder<VB : ViewBinding>(
    val inflateMethod: Method,
) : ViewBinderBase<VB>(inflateMethod) {

    override fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): VB {
        // Throws IllegalArgumentException when attachToParent is false, since this inflate variant
        // has no way to honour detaching.
        require(attachToParent) {
            "${ViewBinderBase::class.java.simpleName} supports inflate only with attachToParent=true"
        }
        return inflateMethod(
            null,
            inflater,
            parent,
        ) as VB
    }
}
