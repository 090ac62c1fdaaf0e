package l8

import android.util.Log

/** Stand-in for an obfuscated ads-SDK logging helper: k logs one informational line. */
object d1_2 {
    @JvmStatic
    fun k(message: String) {
        Log.i("Ads", message)
    }
}
