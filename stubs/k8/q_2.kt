package k8

/** Stand-in for an obfuscated ads-SDK listener type; H3 is the event the logger forwards. */
interface q_2 {
    fun H3()
}
