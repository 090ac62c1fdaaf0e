/*
 * Shows progress while a video file is stabilized with FFmpeg, then moves to a success screen or
 * back on error. When the view is created it reads the clip's duration and installs a statistics
 * callback that turns FFmpeg stats into percentages. It then starts a vidstabdetect command on a
 * background executor, handing CommandTask a StabilizeStarter that shares the same step counter
 * and listener. Progress, completion and error all reach the UI through one Listener that ignores
 * calls once the fragment is detached. Leaving the view cancels the native FFmpeg run and clears
 * the keep-screen-on flag.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.arthenica.mobileffmpeg.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import java.io.File
import refs.ProgressHolder
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.FragmentProcessVideoBinding
import base.BaseFragment
import app.callback.Listener
import app.stabilizer.StabilizeStarter
import models.StabilizationLevel
import app.stabilizer.ContextHolder
import ffmpeg.CommandTask
import app.stabilizer.StabilizeProgressHandler
import navigation.Route
import app.ui.CameraRecordFragmentArgs
import app.ui.CancelProcessClickListener

class ProcessVideoFragment : BaseFragment() {

    private val binding: FragmentProcessVideoBinding by viewBinding(CreateMethod.INFLATE)

    private val args: CameraRecordFragmentArgs by navArgs()

    /**
     * Resolved from Koin on first access; SYNCHRONIZED keeps the lookup to one instance even if
     * callbacks on other threads touch it first.
     */
    private val contextHolder: ContextHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the native FFmpeg work so it does not keep running and calling back after the view
        // is gone.
        Config.nativeFFmpegCancel(0)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the device awake while this screen is shown.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.route.value = Route.Back("Please wait")
        Log.e("Info", "path ${args.path} exists ${File(args.path).exists()}")

        lifecycleScope.launch {
            val context = contextHolder.context

            val file = File(args.path)
            val stabilizationLevel =
                StabilizationLevel.fromValue(preferenceStore.getStabilizationLevel())
            val stabilizeCallback = object : Listener {
                override fun onProgress(progress: Int) {
                    // Callbacks can arrive after the fragment is detached, when touching the
                    // binding or the nav controller could fail, so they are dropped.
                    if (!isAdded) return
                    // The listener may be called from a background thread, so the views are
                    // updated on Main.
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            binding.view.text = "$progress%"
                            binding.progress.progress = progress
                        }
                    }
                }

                override fun onLoaded(s: String) {
                    if (!isAdded) return

                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            binding.view.text = "100%"
                            binding.progress.progress = 100
                        }
                    }

                    Log.e("Infp", "Finisged $s")
                    // The finished file's path goes to the success screen under the key "vid".
                    findNavController().navigate(
                        R.id.action_processVideoFragment_to_successFragment,
                        bundleOf("vid" to s))
                }

                override fun onError(s: String) {
                    if (!isAdded) return
                    Log.e("error", "Error $s")
                    // On any error the user is returned to the previous screen.
                    findNavController().popBackStack()
                }
            }


            try {
                var duration: Int
                try {
                    // Duration is in milliseconds. If create returns null, player.duration throws
                    // inside let, and the catch below falls back to the metadata retriever.
                    duration = MediaPlayer.create(context, Uri.fromFile(file))
                        .let { player -> player.duration.also { player.release() } }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    try {
                        mediaMetadataRetriever.setDataSource(context, Uri.fromFile(file))
                        val time: String? =
                            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // A missing duration becomes 0, and a non-numeric value throws and is
                        // caught below, also giving 0.
                        duration = time?.toInt() ?: 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                        duration = 0
                    } finally {
                        // The retriever is released whether or not reading the duration succeeded.
                        mediaMetadataRetriever.release()
                    }
                }

                // ProgressHolder boxes are shared by reference, so the progress handler and
                // StabilizeStarter read and write the same counters while the run goes on.
                val progressFirst = ProgressHolder()
                val progressSecond = ProgressHolder()
                val progressStep = ProgressHolder()
                // The step counter starts at 1 for this detection pass. The same box is given to
                // both the handler and StabilizeStarter, so a change by one is seen by the other.
                progressStep.value = 1

                // The handler is installed before the command starts so no early statistics are
                // missed; a duration of 0 is passed through unchanged.
                Config.enableStatisticsCallback(
                    StabilizeProgressHandler(
                        duration, progressStep, progressFirst,
                        progressSecond, stabilizeCallback)
                )
                // Motion detection pass; the result is written to transforms.trf in the files dir
                val ffmpegCommandTemplate =
                    "-y -hwaccel auto -i %s -vf vidstabdetect=stepsize=6:shakiness=${stabilizationLevel.shakiness}:accuracy=10:result=%s" +
                            " -threads ${Runtime.getRuntime()
                                .availableProcessors()} -f null -"

                // The two %s slots take the input path and then the transforms file path. On an
                // 8-core device the thread option reads "-threads 8".
                val ffmpegCommand = String.format(
                    ffmpegCommandTemplate,
                    file.absolutePath,
                    File("${context.filesDir.absolutePath}/transforms.trf").absolutePath,
                )

                // THREAD_POOL_EXECUTOR runs the task in parallel instead of on AsyncTask's default
                // serial queue, keeping FFmpeg off the main thread.
                CommandTask(
                    ffmpegCommand, StabilizeStarter(
                        progressStep, file, contextHolder,
                        stabilizeCallback,
                    )
                )
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            } catch (e: Exception) {
                // Setup failures are only logged, so the screen stays at its last progress.
                e.printStackTrace()
            }
        }

        binding.btnCancel.setOnClickListener(CancelProcessClickListener(this))
    }
}
