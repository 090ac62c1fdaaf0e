/*
 * Drives the camera screen against cameras and codecs registered in Robolectric's shadows. The
 * setup adds two cameras with a few output sizes, an AVC video encoder and an mp4a-latm audio
 * encoder, and grants the camera and audio permissions. The first test walks through binding,
 * torch on and off, switching to the front camera, and a recording start and stop that ends on
 * processing with the recording's path. The second checks that leaving the screen while the
 * database is still opening throws nothing. Koin is stopped after each test so every launch starts
 * a new graph.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import android.Manifest
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.AppHost.waitForScreen
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities.MainActivity
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.CameraRecordFragment

/** The camera screen on Robolectric's camera service. */
@RunWith(RobolectricTestRunner::class)
class CameraRecordTest {
    @After fun tearDown() = stopKoin()

    /**
     * Builds one camera with three formats at three sizes each, a flash, a 90-degree sensor and
     * the LIMITED hardware level, and registers it under id with the shadow CameraManager.
     */
    private fun addCamera(id: String, facing: Int) {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = Shadow.extract<ShadowCameraCharacteristics>(chars)
        val map = StreamConfigurationMapBuilder.newBuilder()
        // HAL formats: private (implementation-defined), YUV_420_888, JPEG blob.
        listOf(0x22, 0x23, 0x21).forEach {
            // Every size is listed for every format, so any size can be chosen for any of the
            // streams.
            listOf(Size(320, 240), Size(640, 480), Size(1280, 720)).forEach { size -> map.addOutputSize(it, size) }
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build())
        shadow.set(CameraCharacteristics.LENS_FACING, facing)
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        // A flash must be reported, otherwise turning on the torch cannot succeed.
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadow.set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME)
        // The active array matches the largest output size, 1280x720.
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1280, 720))
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        shadowOf(AppHost.app.getSystemService(CameraManager::class.java)).addCamera(id, chars)
    }

    /**
     * Registers one encoder, named after the format's MIME type, with the given color formats and
     * profile levels; by default it has none of either.
     */
    private fun addEncoder(format: MediaFormat, vararg colors: Int, levels: Array<CodecProfileLevel> = arrayOf()) =
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
            .setName("c2.fake." + format.getString(MediaFormat.KEY_MIME)).setIsEncoder(true)
            .setCapabilities(CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                .setColorFormats(colors).setProfileLevels(levels).build())
            .build())

    /**
     * The camera binds, the flash drives CameraX's torch, rotate rebinds to the front camera and a
     * recording goes to processing on its finalize event. Robolectric's MediaCodec has no persistent
     * input surface, so the Recorder's encoder fails and the finalize comes with an error; the file
     * is not written here.
     */
    @Test fun cameraBindsTogglesTorchRotatesAndRecordingGoesToProcessing() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK)
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT)
        // The video encoder takes Surface input and advertises AVC High at level 4.1 for 1280x720.
        addEncoder(MediaFormat.createVideoFormat("video/avc", 1280, 720), MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface,
            levels = arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel41 }))
        // An audio encoder at 44.1 kHz mono goes with the RECORD_AUDIO permission granted below.
        addEncoder(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1))
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // CameraX keeps one provider per process: drop one an earlier test started without cameras.
        val shutdown = ProcessCameraProvider.shutdown()
        // The shutdown future must be done before launch, or the screen could bind against the old
        // provider.
        AppHost.waitUntil { shutdown.isDone }
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        AppHost.click(activity, R.id.btn_camera)
        waitForScreen(activity, R.id.cameraRecordFragment)
        // The destination changes before the fragment's view exists, so the view is awaited
        // separately before the fragment is used.
        AppHost.waitUntil { (AppHost.current(activity) as? CameraRecordFragment)?.view != null }
        val fragment = AppHost.current(activity) as CameraRecordFragment
        // camera is set only once binding completes, which happens asynchronously.
        AppHost.waitUntil { fragment.camera != null }
        // The back camera's torch LiveData is polled after each click until it reports ON, then
        // OFF.
        val torch = fragment.camera!!.cameraInfo.torchState
        AppHost.click(activity, R.id.btn_flash_light)
        AppHost.waitUntil { torch.value == TorchState.ON }
        AppHost.click(activity, R.id.btn_flash_light)
        AppHost.waitUntil { torch.value == TorchState.OFF }
        // The bound camera is kept so rebinding shows up as a change of identity.
        val back = fragment.camera
        AppHost.click(activity, R.id.btn_rotate)
        AppHost.waitUntil { fragment.camera != back }
        assertEquals(CameraSelector.LENS_FACING_FRONT, fragment.camera!!.cameraInfo.lensFacing)

        val paths = mutableListOf<String?>()
        // Records the path argument each time processing opens, so the test can check it opened
        // once with the recording's file.
        AppHost.nav(activity).addOnDestinationChangedListener { _, dest, args ->
            if (dest.id == R.id.processVideoFragment) paths += args?.getString("path")
        }
        AppHost.click(activity, R.id.btn_record)
        // Starting is immediate: both fields are set as soon as the click returns.
        assertTrue(fragment.isRecording && fragment.recording != null)
        val path = fragment.recordingPath!!
        // The path must be a recorded_ file ending in .mp4 under cacheDir/Records; the message
        // shows the path if the check fails.
        assertTrue(path, path.startsWith(File(AppHost.app.cacheDir, "Records").path + "/recorded_") && path.endsWith(".mp4"))
        AppHost.click(activity, R.id.btn_record)
        // Stopping clears both at once, before the finalize event arrives.
        assertFalse(fragment.isRecording || fragment.recording != null)
        // Processing opens later, on the finalize event, so the listener's list is awaited.
        AppHost.waitUntil { paths.isNotEmpty() }
        // Exactly one navigation, carrying the same path the fragment reported.
        assertEquals(listOf(path), paths)
    }

    @Test fun leavingBeforeTheLatestResultIsLoadedLeavesTheGoneViewAlone() {
        val activity = AppHost.launch()
        waitForScreen(activity, R.id.mainFragment)
        // An empty list means the late query result did not touch the view of the screen already
        // left.
        assertEquals(listOf<Throwable>(), AppHost.crashesLeavingBeforeTheQuery(activity, R.id.cameraRecordFragment, R.id.recordsFragment))
    }
}
