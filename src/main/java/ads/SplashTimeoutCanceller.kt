/*
 * Sets an upper bound on the splash: after seven seconds it calls onComplete and cancels the
 * shared scope.
 */
package ads

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class SplashTimeoutCanceller(
    private val onComplete: () -> Unit,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        delay(7000)
        onComplete()
        // Once cancelled, later load results see an inactive scope and return without acting.
        scope.cancel()
        Log.d("UAN", "JOB CANCEL TIMEOUT")
    }
}
