/*
 * Common type for reflective binding inflaters; the Method argument is only passed in and not kept
 * here.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

abstract class ViewBinderBase<VB : ViewBinding>(
    inflateMethod: Method,
) {
    abstract fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): VB
}
