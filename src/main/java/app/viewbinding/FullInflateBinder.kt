/*
 * Inflates a binding by reflectively calling its static three-argument inflate, passing null as
 * receiver and forwarding the attach flag unchanged before casting to VB.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

class FullInflateBinder<VB : ViewBinding>(
    val inflateMethod: Method,
) : ViewBinderBase<VB>(inflateMethod) {

    override fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): VB =
        inflateMethod(
            null,
            inflater,
            parent,
            attachToParent,
        ) as VB
}
