package y9

/** Stand-in for an obfuscated Play services supplier of a flag value. */
interface g1_2 {
    fun zza_4(): Any?
}
