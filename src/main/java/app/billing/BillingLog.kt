/*
 * Checks loggability first, so a disabled tag skips the Log.d call entirely.
 */
package app.billing

import android.util.Log
import billing.BillingManager

/**
 * Billing trace lines, written only while the EraBilling tag is loggable at DEBUG.
 */
fun BillingManager.logIfEnabled(message: String) {
    if (Log.isLoggable("EraBilling", Log.DEBUG)) Log.d("EraBilling", message)
}
