package m9

/** Stand-in for an obfuscated ads-SDK handler, built with its variant number. */
class lq0(@JvmField val variant: Int)
