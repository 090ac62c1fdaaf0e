/*
 * Shows a short purchased toast over the onboarding paywall; the coroutine scope it is invoked
 * with goes unused.
 */
package app.ui

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.FragmentOnBoardingPaywall

class PaywallPurchaseToast(
    private val paywall: FragmentOnBoardingPaywall
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireContext throws when the paywall is detached, so invoke this only while the
        // paywall is attached.
        Toast.makeText(
            paywall.requireContext(),
            paywall.getString(R.string.purchased),
            Toast.LENGTH_SHORT
        ).show()
    }
}
