/*
 * Covers two parts of Camera2Control. First, building a capture request from a generic option set
 * keeps only the capture-request options, each with its value and priority. Second, an update
 * handed over through a completer is held while the control is inactive and sent once it turns
 * active. A newer update cancels the future of the one before it. The session's executor runs
 * tasks inline, so each effect can be checked right after the call.
 */
package camera.control

import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import camerainternal.CameraControlImpl
import cameracore.MutableOptions
import cameracore.OptionConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.ExecutionException

class Camera2ControlTest {
    @Test fun fromConfigCopiesOnlyCaptureRequestOptionsWithTheirPriority() {
        val source = MutableOptions.create()
        val kept = OptionConfig.Option.create<Int>("camera2.captureRequest.option.ae", Int::class.java)
        source.insertOption(kept, OptionConfig.Priority.REQUIRED, 3)
        source.insertOption(OptionConfig.Option.create<Int>("camera2.other", Int::class.java), OptionConfig.Priority.OPTIONAL, 4)
        // Only the option under the camera2.captureRequest.option prefix is carried over;
        // camera2.other is dropped.
        val built = CaptureRequestHolder.Builder.fromConfig(source).build().optionConfig
        val ids = mutableListOf<String>()
        // The empty prefix matches every id, and returning true keeps the walk going, so ids
        // collects every option that survived.
        built.findOptions("") { ids += it.id; true }
        assertEquals(listOf(kept.id), ids)
        assertEquals(3, built.retrieveOption(kept))
        assertEquals(OptionConfig.Priority.REQUIRED, built.getOptionPriority(kept))
    }

    @Test fun anUpdateCancelsThePendingOneAndIsSentOnlyWhileActive() {
        // The lambda runs each posted task at once on the calling thread, so there is nothing to
        // wait for.
        val session = CameraControlImpl { it.run() }
        val control = Camera2Control(session, session.executor)
        var first: CallbackToFutureAdapter.Completer<Void>? = null
        val firstFuture = CallbackToFutureAdapter.getFuture<Void> { first = it; "first" }
        // While inactive the update is only stored: no session config update yet, but one is
        // marked pending.
        control.setCompleter(first!!)
        assertEquals(0, session.sessionConfigUpdates)
        assertTrue(control.hasPendingUpdate)
        // Turning active flushes the stored update as exactly one session config update.
        ActiveStateUpdater(control, true).run()
        assertEquals(1, session.sessionConfigUpdates)
        // While active, a new completer is sent at once and cancels the first future; get() then
        // throws ExecutionException wrapping OperationCanceledException.
        CallbackToFutureAdapter.getFuture<Void> { control.setCompleter(it); "second" }
        assertEquals(2, session.sessionConfigUpdates)
        val cause = runCatching { firstFuture.get() }.exceptionOrNull()
        assertTrue(cause is ExecutionException && cause.cause is CameraControl.OperationCanceledException)
    }
}
