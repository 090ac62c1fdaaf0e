/*
 * Sends the user to the gallery stabilize screen, asking for storage permissions first on older
 * systems; if they are missing, it requests them with code 1.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import android.os.Build
import permissions.hasPermissions
import permissions.storagePermissions

class GalleryPermissionTask(private val fragment: MainFragment) {

    fun requestGalleryAccess() {
        // The comparison is strictly greater, so API 33 itself still checks storage permissions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            fragment.navigateToStabilizeFromGallery()
        } else {

            if (hasPermissions(fragment.requireActivity(), *storagePermissions)) {
                fragment.navigateToStabilizeFromGallery()
            } else {
                fragment.requestPermissions(storagePermissions, 1)
            }

        }

    }
}
