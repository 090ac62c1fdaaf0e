/*
 * Runs the whole app and checks two ad behaviours. Once main is up, the ad engine creates its
 * app-open manager, and that same object is registered among the application's activity lifecycle
 * callbacks. On the main, gallery and success screens, the native ad holder still has no children
 * after three seconds of main looper time. Koin is stopped after each test so the next launch can
 * start it again.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import ads.AdImpl
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitForScreen
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitUntil

/** Ads through the app (AdImplTest drives the engine alone): native frames and app-open ads. */
@RunWith(RobolectricTestRunner::class)
class AdsFlowTest {
    @After fun tearDown() = stopKoin()

    @Test fun nativeFramesStayEmptyAndTheAppOpenManagerRegisters() {
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        val engine = AppHost.app.adManager as AdImpl
        waitUntil { engine.appOpenManager != null }
        // The application keeps its lifecycle callbacks in a private field, read by reflection;
        // === requires the registered object itself.
        val callbacks: List<Any> = ReflectionHelpers.getField(AppHost.app, "mActivityLifecycleCallbacks")
        assertTrue(callbacks.any { it === engine.appOpenManager })

        val nav = AppHost.nav(activity)
        for ((screen, args) in listOf(R.id.mainFragment to null, R.id.stabilizeFromGalleryFragment to null,
                R.id.successFragment to bundleOf("vid" to "stabilized_ad.mp4"))) {
            // Main is already shown at start, so a screen is navigated to only when it is not
            // current; success needs the vid argument.
            if (nav.currentDestination?.id != screen) nav.navigate(screen, args)
            waitUntil { AppHost.current(activity)?.view?.findViewById<FrameLayout>(R.id.nativeAdHolder) != null }
            // Three seconds of looper time give delayed ad work a chance to add a view before the
            // frame is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val frame = AppHost.current(activity)!!.requireView().findViewById<FrameLayout>(R.id.nativeAdHolder)
            assertEquals(0, frame.childCount)
        }
    }
}
