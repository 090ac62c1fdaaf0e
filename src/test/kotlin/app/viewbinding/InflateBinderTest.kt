/*
 * Checks that ViewBindingCache.getInflater returns a working inflater for both kinds of binding
 * class and that each one attaches its root to the given parent. One kind is ItemRecordBinding
 * with its three-argument inflate, the other MergeRootBinding with its two-argument one.
 */
package app.viewbinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.ItemRecordBinding

/** A merge-root binding: like the generated ones it has only inflate(inflater, parent), and needs the parent. */
class MergeRootBinding(private val view: View) : ViewBinding {
    override fun getRoot() = view

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            MergeRootBinding(View(inflater.context).also { parent.addView(it) })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InflateBinderTest {
    @Test fun bothInflatersHandTheParentOnAndAttachToIt() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val full = ViewBindingCache.getInflater(ItemRecordBinding::class.java).inflate(inflater, parent, true)
        assertSame(parent, full.root.parent)
        // Passing attach true still ends with the parent holding the root. The two-argument
        // inflate has no attach flag and always adds the root.
        val merge = ViewBindingCache.getInflater(MergeRootBinding::class.java).inflate(inflater, parent, true)
        assertSame(parent, merge.root.parent)
    }
}
