/*
 * Waits three seconds in the calling coroutine, then calls onTimeout once; cancelling that
 * coroutine first skips the call.
 */
package ads

import kotlinx.coroutines.delay

class SplashDelayedCallback(
    val onTimeout: ()-> Unit
) {
    suspend fun run(){
        delay(3000)
        onTimeout()
    }
}
