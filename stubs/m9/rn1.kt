package m9

/** Stand-in for an obfuscated ads-SDK transform over the ad request signals. */
interface rn1 {
    fun d_5(signals: Any?): Any?
}
