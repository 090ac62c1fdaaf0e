/*
 * Opens or shares a video through another app by building an ACTION_VIEW or ACTION_SEND intent.
 * The String forms parse the path into a Uri and call the Uri forms.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri

// The success screen's gallery button: view the video, else share it. Each throws when no app
// takes the intent, so the caller falls back to the next.

fun openVideoInGallery(context: Context, path: String) = openVideoInGalleryWithUri(context, Uri.parse(path))

/**
 * The read-grant flag lets the viewing app open a content Uri it holds no permission for on its
 * own.
 */
fun openVideoInGalleryWithUri(context: Context, uri: Uri) = context.startActivity(
    Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
)

fun shareVideo(context: Context, videoPath: String) = shareVideoUri(context, Uri.parse(videoPath))

/**
 * A null chooser title leaves the system's default heading.
 */
fun shareVideoUri(context: Context, videoUri: Uri) = context.startActivity(
    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, videoUri), null)
)
