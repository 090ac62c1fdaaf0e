package app.ui

import kotlinx.coroutines.CoroutineScope
import premium.PremStatus
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment

/**
 * Stores the premium state as purchased, stamped with the current time.
 */
class PremiumRestoreCoroutine(
    private val fragment: PremiumFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is stored when premiumState is null; the timestamp is epoch milliseconds.
        fragment.app.premiumState?.insert(PremStatus(hasActive = true, updatedAt = System.currentTimeMillis()))
    }
}
