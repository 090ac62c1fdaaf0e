package s9

/** Stand-in for an obfuscated Play services flag set; zza() is its one flag, off by default. */
class wb_2 {
    fun zza(): Any? = false
}
