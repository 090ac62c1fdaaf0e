/*
 * Receives the picker's Uri, copies that video into the cache's Records folder and points the
 * fragment at the copy.
 */
package callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import java.io.File
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.StabilizeFromGalleryFragment

/**
 * Keeps a local copy of the picked video, named like a recording (recorded_<ms>.mp4) so that the
 * stabilized output (recorded_ -> stabilized_) is written beside it under another name, and makes
 * it the screen's video. Nothing picked leaves the path as it was.
 */
class GalleryResultCallback(private val fragment: StabilizeFromGalleryFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result == null) return
        val context = fragment.requireContext()
        // mkdirs creates the folder when it is missing and does nothing when it exists.
        val mediaDir = File(context.cacheDir, "Records").apply { mkdirs() }
        val copy = File(mediaDir, "recorded_${System.currentTimeMillis()}.mp4")
        // If the stream cannot be opened, this returns before any file is written and the path
        // stays as it was.
        val input = context.contentResolver.openInputStream(result) ?: return
        input.use { source -> copy.outputStream().use { source.copyTo(it) } }
        // Set only after both streams have been copied and closed by use.
        fragment.videoPath = copy.absolutePath
    }
}
