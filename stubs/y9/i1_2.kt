package y9

/** Stand-in for an obfuscated Play services flag registry; b is its shared instance. */
class i1_2 {
    companion object {
        @JvmField val b = i1_2()
    }
}
