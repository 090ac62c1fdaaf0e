package app.ui

import analytics.logEvent
import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.SplashFragment

/**
 * Shows the splash interstitial and, once it is dismissed, leaves the splash screen
 * for onboarding on the first launch or for the main screen afterwards.
 */
class SplashLaunchCoroutine(
    private val fragment: SplashFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Logs the attempt before showing the ad, so "splash_showed_inter" later marks only a callback
     * that got past both checks.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        logEvent(fragment, "splash_showing_inter")
        fragment.adController.showInterstitialAd(fragment.requireActivity()) {
            try {
                // When the fragment is no longer added, the callback returns without logging or navigating.
                if (!fragment.isAdded) return@showInterstitialAd
                // Navigates only while the splash is still current, so a late callback cannot fire
                // splash actions from another screen.
                if (NavHostFragment.findNavController(fragment)
                        .currentDestination?.id != R.id.splashFragment
                ) return@showInterstitialAd
                logEvent(fragment, "splash_showed_inter")
                val sp = fragment.requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
                // The "onboarded" flag defaults to false, so a fresh install goes to onboarding
                // exactly once.
                if (sp.getBoolean("onboarded", false)) {
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_splashFragment_to_mainFragment)
                } else {
                    val editor = sp.edit()
                    // Set before navigating so the next launch goes to the main screen; apply()
                    // writes asynchronously.
                    editor.putBoolean("onboarded", true)
                    editor.apply()
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_splashFragment_to_fragmentOnBoarding)
                }
            } catch (ex: Exception) {
                // Any exception from the callback is printed and swallowed, leaving the splash on
                // screen.
                ex.printStackTrace()
            }
        }
    }
}
