package t1

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import java.util.WeakHashMap

/** Stand-in for androidx ViewCompat as obfuscated: a is its animator map, i_2.i the view's elevation. */
object y_2 {
    @JvmField var a: WeakHashMap<View, ViewPropertyAnimatorCompat>? = null

    object i_2 {
        fun i(view: View): Float = ViewCompat.getElevation(view)
    }
}
