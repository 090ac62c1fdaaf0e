package s9

/** Stand-in for an obfuscated Play services flag holder: x.w supplies the flag set. */
class vb_2 {
    fun interface Supplier {
        fun zza(): Any?
    }

    @JvmField val w: Supplier = Supplier { wb_2() }

    companion object {
        @JvmField val x = vb_2()
    }
}
