/*
 * Drives the ad engine under Robolectric with no ads available and checks that each caller's
 * continuation still runs the expected number of times. The splash callback runs once, the dismiss
 * and reward callbacks run right away, and no callback runs twice after a timeout. The main looper
 * is idled by hand so the engine's posted and delayed work runs.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import model.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With the ad stand-ins serving nothing, every flow of the engine still hands control back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdImplTest {
    private val engine = AdImpl(RuntimeEnvironment.getApplication())
    private val activity = Robolectric.buildActivity(Activity::class.java).create().get()

    @Test
    fun configFailsQuietlyThenSplashInterstitialEnds() {
        val config = runBlocking { engine.loadAdUnit("https://config.example/app-config", false) }
        // Polls for about 2 s at most (200 × 10 ms), idling the main looper each time so work
        // posted there can finish the config load.
        repeat(200) { if (!config.isCompleted) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(config.isCompleted && engine.initializer?.config?.useAdMob == true)
        var splashEnded = 0
        runBlocking { engine.showInterstitialAd(activity) { splashEnded++ } }
        // Fifteen seconds of looper time passes the splash timeout, so splashEnded counts every
        // way the splash could end; exactly 1 means it ends once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(1, splashEnded)
        var dismissed = false
        // No idling follows this second call, so dismissed being true shows the callback ran
        // inside showInterstitialAd itself.
        runBlocking { engine.showInterstitialAd(activity) { dismissed = true } }
        assertTrue(dismissed)
    }

    @Test
    fun aFailedShowHandsControlBackAndALateLoadDoesNotEndTheSplashAgain() {
        var ended = 0
        val failed = AdError(0, "not shown", "test")
        SplashInterAdCallback(object : InterstitialAd() {}) { ended++ }.onAdFailedToShowFullScreenContent(failed)
        AdDismissCallback(engine) { ended++ }.onAdFailedToShowFullScreenContent(failed)
        assertEquals(2, ended)
        // The 7000 ms timeout has ended the splash and cancelled the scope before the load result.
        val timedOut = CoroutineScope(Job()).apply { cancel() }
        // A null load result on a scope that is already cancelled must not call the end action.
        // Idling 5 s lets anything it posted run before the count is checked.
        SplashLoadCallback(engine, timedOut, { ended++ }, activity).invoke(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(2, ended)
    }

    @Test
    fun rewardedCallbackRunsOnBothNetworks() {
        var rewards = 0
        runBlocking { engine.showRewardedAd(activity) { rewards++ } }
        engine.initializer?.updateConfig(AdConfig(useAdMob = false))
        runBlocking { engine.showRewardedAd(activity) { rewards++ } }
        assertEquals(2, rewards)
    }
}
