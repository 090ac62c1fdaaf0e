/*
 * Looks up the static bind(View) method once at construction, then invokes it reflectively with a
 * null receiver for each view.
 */
package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

class ViewBindingHolder<VB : ViewBinding>(
    cls: Class<VB>,
) {
    val bindMethod = cls.getMethod(
        "bind",
        View::class.java,
    )

    fun bind(
        view: View,
    ): VB =
        bindMethod(
            null,
            view,
        ) as VB
}
