/*
 * Suspends for two seconds, then calls onTimeout once; if the coroutine is cancelled during the
 * delay, onTimeout never runs.
 */
package ads

import kotlinx.coroutines.delay

class SplashFallbackCallback(
    val onTimeout: ()-> Unit
) {
    suspend fun run(){
        delay(2000)
        onTimeout()
    }
}
