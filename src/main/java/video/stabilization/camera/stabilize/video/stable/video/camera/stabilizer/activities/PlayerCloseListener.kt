/*
 * The click only finishes the activity; the view argument is ignored.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities

import android.view.View

/**
 * The player's back button closes it.
 */
class PlayerCloseListener(private val activity: SimplePlayerActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}
