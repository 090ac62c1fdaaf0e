/*
 * Caches, per binding class, a reflective inflater and a bind holder, so each method lookup runs
 * once and later calls reuse the stored object.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

object ViewBindingCache {
    val inflaterCache = mutableMapOf<Class<out ViewBinding>, ViewBinderBase<ViewBinding>>()
    val bindCache = mutableMapOf<Class<out ViewBinding>, ViewBindingHolder<ViewBinding>>()

    // Uses the three-argument inflate when present, else the two-argument one.
    fun getInflater(viewBindingClass: Class<out ViewBinding>): ViewBinderBase<ViewBinding> =
        inflaterCache.getOrPut(viewBindingClass) {
            try {
                // getMethod throws NoSuchMethodException when no three-argument inflate exists,
                // which selects the fallback below.
                val inflateMethod = viewBindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType,
                )
                FullInflateBinder(
                    inflateMethod = inflateMethod
                )
            } catch (e: NoSuchMethodException) {
                // If this lookup also fails, the exception escapes getOrPut and nothing is cached
                // for the class, so the next call retries.
                val inflateMethod =
                    viewBindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                MergeInflateBinder(
                    inflateMethod = inflateMethod
                )
            }
        }

    fun getBindHolder(viewBindingClass: Class<out ViewBinding>): ViewBindingHolder<ViewBinding> =
        bindCache.getOrPut(viewBindingClass) {
            // ViewBindingHolder resolves bind(View) in its constructor, so a class without it
            // throws here and stays uncached.
            ViewBindingHolder(
                cls = viewBindingClass as Class<ViewBinding>
            )
        }
}
