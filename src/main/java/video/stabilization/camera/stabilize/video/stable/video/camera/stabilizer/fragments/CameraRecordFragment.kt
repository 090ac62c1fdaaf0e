/*
 * Shows a CameraX preview with video capture and swaps the record and gallery controls depending
 * on whether a recording is running. When the view is created it makes an executor, wires the
 * rotate, flash and navigate buttons, binds the camera asynchronously and then draws the record
 * button. updRecordButton reads isRecording and, when idle, loads the latest stored result on the
 * IO dispatcher and shows its thumbnail on the main thread. onConfigurationChanged keeps the
 * shared view model's portrait flag in step with the device orientation.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import handlers.RotateClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.CameraFlashToggleListener
import app.ui.CameraRecordNavigateListener
import app.ui.ClickListener
import listeners.GalleryClickListener
import org.koin.android.ext.android.inject
import app.database.VideoRepository
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.FragmentCameraRecordBinding

internal class CameraRecordFragment : BaseFragment() {
    val binding: FragmentCameraRecordBinding by viewBinding(CreateMethod.INFLATE)
    var recording: Recording? = null
    var recordingPath: String? = null
    /**
     * Drives updRecordButton: true shows the "on" icon and hides the rotate and gallery buttons.
     */
    var isRecording = false
    private val db: VideoRepository by inject()

    var videoCapture: VideoCapture<Recorder>? = null
    /**
     * It is only assigned in onViewCreated, so onDestroyView depends on that having run first.
     */
    private lateinit var cameraExecutor: ExecutorService
    @JvmField
    var camera: Camera? = null
    /**
     * Read on every bindCamera call, so a new value takes effect only when the camera is bound
     * again.
     */
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Starts in landscape mode whatever the real orientation is; only a later configuration
        // change moves it to portrait.
        viewModel.setPortraitMode(false)

        binding.btnRotate.setOnClickListener(RotateClickListener(this, 1))
        binding.btnFlash.setOnClickListener(CameraFlashToggleListener(this, 0))
        binding.btnRecordNavigate.setOnClickListener(CameraRecordNavigateListener(this, 0))

        // Binding finishes later, in the provider listener, while the button state is drawn right
        // away.
        bindCamera()
        updRecordButton()
    }

    fun bindCamera() {
        val context = requireContext()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor, so the preview surface and the binding are
        // touched on the main thread.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.cameraView.surfaceProvider)
                videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
                // Clearing earlier use cases first lets a rebind with a different selector succeed
                // instead of clashing with the old binding.
                cameraProvider.unbindAll()
                // Bound to the view lifecycle, so the camera closes when the view is destroyed.
                camera = cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, videoCapture)
            } catch (e: Exception) {
                // No camera could be opened (none on the device, or it is in use).
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(context))
    }

    fun updRecordButton() {
        // The method can be called when the fragment is detached or has no view, and the binding
        // cannot be used then.
        if (!isAdded) return
        view ?: return

        binding.btnRecord.setImageResource(
            if (isRecording) R.drawable.ic_record_on else R.drawable.ic_record_off
        )
        binding.btnRecord.setOnClickListener(ClickListener(this, 0))
        binding.btnRotate.visibility = if (isRecording) View.GONE else View.VISIBLE
        binding.btnGallery.visibility = if (isRecording) View.GONE else View.VISIBLE

        if (!isRecording) {
            // Load the latest result off the main thread, then show its thumbnail
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val latestPath = db.getLatest()?.resultPath

                withContext(Dispatchers.Main) {
                    // No stored result means there is nothing to open, so the gallery button is
                    // hidden instead of showing an empty thumbnail.
                    if (latestPath != null) {
                        Glide.with(requireActivity())
                            .asDrawable()
                            .load(latestPath)
                            .centerCrop()
                            .into(binding.ivThumb)
                    } else {
                        binding.btnGallery.visibility = View.GONE
                    }
                }
            }
        }
        binding.btnGallery.setOnClickListener(GalleryClickListener(this, 0))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientations other than landscape or portrait leave the flag as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewModel.setPortraitMode(false)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewModel.setPortraitMode(true)
        }
    }
}
