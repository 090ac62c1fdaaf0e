/*
 * Sends Firebase Analytics events for a fragment, resolving the context at each call; Analytics
 * adds the paywall-open event.
 */
package analytics

import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs one analytics event; a fragment that is no longer attached logs nothing.
 */
fun logEvent(fragment: Fragment, event: String) {
    val context = fragment.context ?: return
    FirebaseAnalytics.getInstance(context).logEvent(event, null)
}

class Analytics(private val fragment: Fragment) {
    fun logOpen() = logEvent(fragment, "paywall_open")
}
