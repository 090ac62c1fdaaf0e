/*
 * Writes log messages under the fixed tag "FirebaseCrashlytics" and also implements several
 * single-method interfaces with small unrelated adapters. Debug and verbose messages pass only
 * when the platform log level for that tag allows them, while warning and error always pass the
 * gate. The adapters cast their untyped argument to one expected type and then forward it, so a
 * wrong type fails with ClassCastException. The companion object holds several separately built
 * shared instances and static helpers for choosing a corner treatment, storing elevation on a
 * drawable and escaping bytes as literal text.
 */
package app.viewbinding

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import ca.h_2
import ca.l_2
import com.google.android.gms.tasks.Task
import k8.q_2
import l8.d1_2
import m9.lq0
import m9.rn1
import m9.rq0
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import org.json.JSONException
import org.json.JSONObject
import s9.o6_2
import s9.vb_2
import s9.wb_2
import y9.g1_2

class CrashlyticsLogger : rq0, rn1, g1_2, h_2 {
    constructor()

    // The tag is not stored; messages always use "FirebaseCrashlytics".
    constructor(tag: String?)

    // Levels from INFO upwards are always logged.
    fun isLoggable(level: Int): Boolean =
        level >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", level)

    /**
     * Emitted only when Log.isLoggable reports DEBUG enabled for the tag, so by default most
     * devices drop these.
     */
    fun logDebug(
        message: String,
    ) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun logVerbose(
        message: String,
    ) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun logWarning(
        message: String,
    ) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, null)
        }
    }

    fun logWarning(
        message: String,
        throwable: Throwable?,
    ) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, throwable)
        }
    }

    fun logError(
        message: String,
    ) {
        if (isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", message, null)
        }
    }

    fun logError(
        message: String,
        throwable: Throwable?,
    ) {
        if (isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", message, throwable)
        }
    }

    /**
     * A null result passes through the cast and is handed on as null; a non-Bundle result throws
     * ClassCastException.
     */
    override fun a(result: Any?): Task<*> {
        val bundle = result as Bundle?
        // Bundles carrying a "google.messenger" entry resolve to null.
        return if (bundle != null && bundle.containsKey("google.messenger")) l_2.e(null) else l_2.e(bundle)
    }

    /**
     * Passes a header line and the JSON, indented two spaces, to d1_2.k, then returns the same
     * object unchanged; toString(2) is what can raise JSONException.
     */
    @Throws(JSONException::class)
    override fun d_5(signals: Any?): Any? {
        val json = signals as JSONObject
        d1_2.k("Ad request signals:")
        d1_2.k(json.toString(2))
        return json
    }

    override fun zza_4(): Any? {
        return (vb_2.x.w.zza() as wb_2).zza()
    }

    /**
     * Any target that is not a q_2 makes the cast throw before H3 is reached.
     */
    override fun d(target: Any?) {
        (target as q_2).H3()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        @JvmField
        val INSTANCE = CrashlyticsLogger()

        @JvmField
        val DEFAULT_HANDLER = lq0(1)

        @JvmField
        val SHARED_INSTANCE = CrashlyticsLogger()

        @JvmField
        val DEFAULT_LOGGER = CrashlyticsLogger("FirebaseCrashlytics")

        @JvmField
        val COMMON_INSTANCE = CrashlyticsLogger()

        @JvmField
        val STATIC_INSTANCE = CrashlyticsLogger()

        @JvmStatic
        fun createCornerTreatment(type: Int): CornerTreatment {
            // Only type 1 gives CutCornerTreatment; 0 and every other value give RoundedCornerTreatment.
            if (type != 0) {
                if (type != 1) {
                    return RoundedCornerTreatment()
                }
                return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        @JvmStatic
        fun setElevation(view: View, elevation: Float) {
            val background = view.background
            if (background is bb.f_2) {
                val state = background.w
                if (state.o != elevation) {
                    state.o = elevation
                    background.z()
                }
            }
        }

        // Sums the elevation of all ancestor views and stores it on the drawable.
        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: bb.f_2) {
            val overlayProvider = drawable.w.b
            // Skipped entirely when w.b is null or its flag a is false, leaving n untouched.
            if (overlayProvider != null && overlayProvider.a) {
                var parent = view.parent
                var elevation = 0.0f
                // The walk starts at the parent, so the view's own elevation is excluded, and it
                // stops at the first non-View parent; parents at 2 and 4 store 6.
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                val state = drawable.w
                if (state.n != elevation) {
                    state.n = elevation
                    drawable.z()
                }
            }
        }

        // Escapes the bytes as a C-style literal body, using octal for non-printable bytes.
        @JvmStatic
        fun escapeBytes(bytes: o6_2): String {
            // Capacity equals the byte count, which fits only when no byte needs an escape.
            val builder = StringBuilder(bytes.h())
            var i = 0
            while (i < bytes.h()) {
                val value = bytes.f(i).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (value >= 32 && value <= 126) {
                        builder.append(value.toChar())
                    } else {
                        builder.append('\\')
                        builder.append(((value ushr 6 and 3) + 48).toChar())
                        builder.append(((value ushr 3 and 7) + 48).toChar())
                        builder.append(((value and 7) + 48).toChar())
                    }
                }
                i++
            }
            return builder.toString()
        }
    }
}
