/*
 * Opens a record in SimplePlayerActivity, with its path as the "vid" extra, from the callback that
 * is handed to the AdController's showRewardedAd.
 */
package app.ui.adapters

import android.content.Intent
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities.SimplePlayerActivity

class ShowMenuCoroutine(private val adapter: RecordAdapter, private val path: String) {

    /**
     * A reusable no-op callback.
     */
    object ShowMenuEmptyAction : () -> Unit {
        override fun invoke() = Unit
    }

    suspend operator fun invoke() {
        adapter.adLazy.value.showRewardedAd(adapter.activity) {
            adapter.activity.startActivity(Intent(adapter.activity, SimplePlayerActivity::class.java).putExtra("vid", path))
        }
    }
}
