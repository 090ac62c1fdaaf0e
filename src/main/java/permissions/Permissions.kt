/*
 * @file:JvmName exposes these helpers to Java as PermissionChecks members, for example
 * PermissionChecks.ALL and PermissionChecks.hasAll.
 */
@file:JvmName("PermissionChecks")

package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** What the camera screen records with, and the storage it keeps videos in. */
@JvmField
val ALL = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.RECORD_AUDIO,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
)

/** What picking a video from the gallery needs up to Android 13. */
val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
)

/**
 * Empty results count as not granted, even though all() alone would return true for an empty
 * array; otherwise every entry must be PERMISSION_GRANTED.
 */
fun isAllGranted(vararg grantResults: Int) = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

/**
 * Java calls this hasAll. With no permissions passed, all() returns true.
 */
@JvmName("hasAll")
fun hasPermissions(context: Context, vararg permissions: String) = permissions.all {
    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
}
