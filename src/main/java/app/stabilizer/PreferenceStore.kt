/*
 * Reads app settings from the private "prefs" SharedPreferences file.
 */
package app.stabilizer

import android.content.Context
import models.StabilizationLevel

class PreferenceStore(context: Context) {
    val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    val editor = prefs.edit()

    /**
     * Falls back to the MEDIUM level's shakiness when no value is stored.
     */
    fun getStabilizationLevel() = prefs.getInt("stab_level", StabilizationLevel.MEDIUM.shakiness)
}
