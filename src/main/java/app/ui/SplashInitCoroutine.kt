package app.ui

import analytics.logEvent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.SplashFragment

/**
 * Waits for the application's init job, then shows the splash interstitial on the main thread.
 */
class SplashInitCoroutine(
    private val fragment: SplashFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        logEvent(fragment, "splash_start_init_job")
        // Suspends until the init job finishes; when adConfig is null nothing is awaited and the
        // ad shows at once.
        fragment.app.adConfig?.join()
        logEvent(fragment, "splash_start_init_job_finished")
        Log.e("Info", "Init job finished")
        // The ad and the navigation touch views, so they run on the main dispatcher.
        withContext(Dispatchers.Main, SplashLaunchCoroutine(fragment))
    }
}
