/*
 * The context is captured only by the lazy initializer, and every later read of prefs.value
 * returns the same SharedPreferences.
 */
package app.billing

import android.content.Context
import android.content.SharedPreferences

/**
 * The billing manager's own store: its prefs keep the last purchase flags (SUB_KEY, IAP_KEY).
 * Opened on first use.
 */
class PreferenceStore(context: Context) {
    val prefs: Lazy<SharedPreferences> = lazy { context.getSharedPreferences("billing_prefs", Context.MODE_PRIVATE) }
}
