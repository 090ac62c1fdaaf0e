package app.ui

import kotlinx.coroutines.CoroutineScope
import premium.PremStatus
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.FragmentOnBoardingPaywall

/**
 * Stores the premium state as purchased, stamped with the current time.
 */
class PaywallRestoreCoroutine(
    private val paywall: FragmentOnBoardingPaywall
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is stored when premiumState is null; the timestamp is epoch milliseconds.
        paywall.app.premiumState?.insert(PremStatus(hasActive = true, updatedAt = System.currentTimeMillis()))
    }
}
