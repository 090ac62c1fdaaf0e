/*
 * Shows the purchased string as a short toast over the premium fragment, leaving the given
 * coroutine scope unused.
 */
package app.ui

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment

class PremiumPurchaseToastAlt(
    private val fragment: PremiumFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Must run on a Looper thread while the fragment is attached; requireContext throws once
        // it is detached.
        Toast.makeText(
            fragment.requireContext(),
            fragment.getString(R.string.purchased),
            Toast.LENGTH_SHORT
        ).show()
    }
}
