package bb

import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Material's MaterialShapeDrawable as the obfuscated code reaches into it: w is its drawable
 * state (o the elevation, n the parent's absolute elevation, b the elevation overlay) and z()
 * applies that state to the drawable.
 */
open class f_2 : MaterialShapeDrawable() {
    class Overlay(@JvmField var a: Boolean)

    class State {
        @JvmField var b: Overlay? = null
        @JvmField var n: Float = 0f
        @JvmField var o: Float = 0f
    }

    @JvmField val w = State()

    fun z() {
        elevation = w.o
        parentAbsoluteElevation = w.n
    }
}
