/*
 * Copies a finished video file into the shared MediaStore video collection and then triggers media
 * scanning so gallery apps see it. The MIME type comes from getMimeType. On API 29 and up the row
 * is inserted as pending, filled, then made visible. Any failure is swallowed and reported as a
 * null result.
 */
package app.stabilizer

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaSaver {

    /**
     * Content URIs ask the resolver; file URIs map their lowercased extension through MimeTypeMap;
     * any other scheme gives null.
     */
    fun getMimeType(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> context.contentResolver.getType(uri)
            ContentResolver.SCHEME_FILE -> MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.US)
                )
            else -> null
        }
    }

    fun saveVideo(context: Context, file: File, callback: (String) -> Unit): Uri? {
        val resolver = context.contentResolver
        return try {
            val time =
                SimpleDateFormat("HHmmddMMyyyy", Locale.ENGLISH).format(Date(System.currentTimeMillis()))
            // The extension is taken from the last dot of the path, so "/x/clip.mp4" gives a name
            // ending ".mp4"; a path with no dot makes substring(-1) throw, which the outer catch
            // turns into null.
            val name = "stabilization_cam_" + time + file.absolutePath.substring(file.absolutePath.lastIndexOf("."))
            val values = ContentValues()
            // RELATIVE_PATH exists only from API 29, so older devices use the default video
            // location.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    "${Environment.DIRECTORY_DCIM}/Stabilization_Camera"
                )
            }
            values.put(MediaStore.MediaColumns.TITLE, name)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            values.put(
                MediaStore.MediaColumns.MIME_TYPE,
                getMimeType(context, Uri.fromFile(file))
            )
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())

            // Pending keeps the row hidden from other apps until the bytes are fully copied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            return resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)?.also { uri ->
                try {
                    // Copies in 1 KB chunks until read returns zero or less.
                    FileInputStream(file).use { inStream ->
                        resolver.openOutputStream(uri)!!.use { outStream ->
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = inStream.read(buffer)
                                if (read <= 0) break
                                outStream.write(buffer, 0, read)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // A failed copy leaves no hidden pending row behind.
                    resolver.delete(uri, null, null)
                    // Rethrowing reaches the outer catch, so the caller gets null and the callback
                    // is not invoked.
                    throw e
                }
                // Clearing the pending flag is what makes the new entry visible on API 29 and up.
                val values = ContentValues()
                if (Build.VERSION.SDK_INT >= 29) {
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                }
                MediaScannerConnection.scanFile(
                    context.applicationContext,
                    arrayOf(uri.encodedPath),
                    null,
                    NoOpScanListener.INSTANCE
                )
                // Builds a file URI from the content URI's encoded path for the legacy scan
                // broadcast and the second scan.
                val fileUri = Uri.fromFile(File(uri.encodedPath))
                context.sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        data = fileUri
                    }
                )
                MediaScannerConnection.scanFile(context, arrayOf(fileUri.path), null, null)
                // Runs only after a successful copy, receiving the content URI as a string.
                callback(uri.toString())
            }
        } catch (e: Throwable) {
            // Every failure, including a null insert result, ends with a null return.
            e.printStackTrace()
            null
        }
    }
}
