/*
 * Shows the same short purchased toast over the onboarding paywall, ignoring the coroutine scope
 * passed to invoke.
 */
package app.ui

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.FragmentOnBoardingPaywall

class PaywallPurchaseToastAlt(
    private val paywall: FragmentOnBoardingPaywall
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Needs a Looper thread, such as main, and an attached fragment, since requireContext
        // throws otherwise.
        Toast.makeText(
            paywall.requireContext(),
            paywall.getString(R.string.purchased),
            Toast.LENGTH_SHORT
        ).show()
    }
}
