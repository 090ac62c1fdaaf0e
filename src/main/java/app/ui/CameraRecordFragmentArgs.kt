/*
 * Navigation arguments for the camera record screen, holding one string path that defaults to "-".
 * fromBundle reads the path from a Bundle and falls back to that default when the key is absent.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CameraRecordFragmentArgs(
    @JvmField
    val path: String = "-",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraRecordFragmentArgs {
            bundle.classLoader = CameraRecordFragmentArgs::class.java.classLoader
            return CameraRecordFragmentArgs(
                if (bundle.containsKey("path")) {
                    // A present key holding null is rejected, while an absent key gives the
                    // default.
                    bundle.getString("path") ?: throw (IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value."))
                } else {
                    "-"
                })
        }
    }
}
