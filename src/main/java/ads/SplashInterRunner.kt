package ads

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashInterRunner(
    private val onComplete: () -> Unit,
    private val adManager: AdImpl,
    private val activity: Activity
) {
    fun run() {
        // The timeout and the interstitial load share one scope; whichever finishes first cancels it
        val scope = CoroutineScope(Dispatchers.Main + Job())
        // Races a 7000 ms timeout against the interstitial load, both on the main thread; the
        // first to finish cancels the scope.
        scope.launch { SplashTimeoutCanceller(onComplete, scope).run() }
        scope.launch { SplashInterLoadRequest(adManager, scope, onComplete, activity).run() }
    }
}
