package m9

/** Stand-in for an obfuscated ads-SDK callback that receives a target. */
interface rq0 {
    fun d(target: Any?)
}
