/*
 * Restores purchases through the fragment's billing manager. On success it logs an analytics event
 * and restarts the app. On failure it shows a toast on the main thread.
 */
package app.ui

import android.os.Bundle
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment

suspend fun restorePurchases(fragment: PremiumFragment) {

    val restored = fragment.billingManager.restorePurchases()

    if (restored) {
        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent(
            "purchase_restoresd_success",
            Bundle(0)
        )
        // The app restarts only after a successful restore.
        fragment.restartApp()
    } else {
        // The toast is moved to the main thread because this function may run elsewhere.
        withContext(Dispatchers.Main) {
            Toast.makeText(
                fragment.requireContext(),
                "No purchase found",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
