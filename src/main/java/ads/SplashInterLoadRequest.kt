/*
 * Starts loading an interstitial for the configured unit and passes the result to a
 * SplashLoadCallback that shares the caller's scope.
 */
package ads

import android.app.Activity
import format.AdFormat
import kotlinx.coroutines.CoroutineScope

class SplashInterLoadRequest(
    private val adManager: AdImpl,
    private val scope: CoroutineScope,
    private val onComplete: () -> Unit,
    private val activity: Activity
) {
    fun run() {
        // If adUnits is null, the safe call gives null and toString() turns it into the text
        // "null".
        val id = adManager.adUnits?.unitFor(AdFormat.INTERSTITIAL).toString()
        adManager.loadHelper.loadInter(id, SplashLoadCallback(adManager, scope, onComplete, activity))
    }
}
