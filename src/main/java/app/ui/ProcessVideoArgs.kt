package app.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R

/**
 * Navigation action from the gallery screen to video processing, carrying the video path.
 */
data class ProcessVideoArgs(
    val path: String = "-"
) : NavDirections {
    /**
     * Must match the nav graph action from the gallery screen to video processing.
     */
    override val actionId: Int = R.id.action_stabilizeFromGalleryFragment_to_processVideoFragment

    override val arguments: Bundle
        get() = Bundle().also {
            // Sent under the key "path"; without an argument the default "-" is sent, never null.
            it.putString("path", path)
        }

    override fun toString(): String =
        "ActionStabilizeFromGalleryFragmentToProcessVideoFragment(path=$path)"
}
