package z8

/** Stand-in for an obfuscated Play services messenger helper; h is its shared instance. */
class c_2 {
    companion object {
        @JvmField val h = c_2()
    }
}
