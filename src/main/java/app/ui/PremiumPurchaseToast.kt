/*
 * Shows a short purchased toast over the premium fragment; the coroutine scope passed to invoke is
 * not used.
 */
package app.ui

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment

class PremiumPurchaseToast(
    private val fragment: PremiumFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireContext throws if the premium fragment is detached when this runs.
        Toast.makeText(
            fragment.requireContext(),
            fragment.getString(R.string.purchased),
            Toast.LENGTH_SHORT
        ).show()
    }
}
