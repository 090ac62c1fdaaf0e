/*
 * Shows the result screen for a stabilized video whose path comes in the "vid" argument. The video
 * plays in an ExoPlayer preview and is saved once to the video history on the IO dispatcher. The
 * screen also shows the file name and loads a native ad into a frame. The gallery button tries
 * four ways of opening the file, each used only if the one before it threw. The player built in
 * onViewCreated is reached through the preview view and released in onDestroyView.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import adkeys.NativeAdKey
import base.BaseFragment
import app.database.StabilizedVideo
import app.database.VideoRepository
import navigation.Route
import app.ui.SuccessSaveListener

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

import java.io.File

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.FragmentSuccessBinding

class SuccessFragment  : BaseFragment() {

    val binding: FragmentSuccessBinding by viewBinding(CreateMethod.INFLATE)

    private val historyRepository: VideoRepository by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The viewBinding delegate inflates the layout itself, so the inflater and container are
        // not used.
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel.route.value = Route.Back("Success")


        val videoPlayer =
            ExoPlayer.Builder(requireContext())
                .build()
        binding.vidPreview.player = videoPlayer
        val mediaItem =
            MediaItem.fromUri(
                arguments?.getString("vid").toString(),
            )

        // The arguments outlive a recreated view, so the record is stored once per result.
        if (arguments?.getBoolean("stored") != true) lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val video =
                    StabilizedVideo(null, System.currentTimeMillis(), arguments?.getString("vid").toString())
                historyRepository.addVideo(video)
            }
        }
        // The flag is set right away, before the insert finishes, so a view recreated while the
        // insert is still running does not start a second one.
        arguments?.putBoolean("stored", true)

        videoPlayer.setMediaItem(mediaItem)
        // prepare must come before play; playback starts once the media has loaded.
        videoPlayer.prepare()
        videoPlayer.play()

        binding.btnFinish.setOnClickListener(SuccessSaveListener(this))

        binding.filePath.text = File(arguments?.getString("vid").toString()).name


        // The fallbacks run in order: open by path, open by file URI, share by path, share by file
        // URI. If all four throw, the last failure is dropped and the tap does nothing.
        binding.btnGallery.setOnClickListener {
            runCatching {
                openVideoInGallery(
                    requireContext(),
                    arguments?.getString("vid").orEmpty(),
                )
            }.onFailure {
                runCatching {
                    val videoUri =
                        File(
                            arguments?.getString("vid").orEmpty(),
                        ).toUri()
                    openVideoInGalleryWithUri(
                        requireContext(),
                        videoUri,
                    )
                }.onFailure {
                    runCatching {
                        shareVideo(
                            context = requireContext(),
                            videoPath =
                                arguments?.getString("vid").orEmpty(),
                        )
                    }.onFailure {
                        runCatching {
                            val videoUri =
                                File(
                                    arguments?.getString("vid").orEmpty(),
                                ).toUri()
                            shareVideoUri(
                                context = requireContext(),
                                videoUri = videoUri,
                            )
                        }
                    }
                }
            }
        }
        // The ad runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed. The cast throws if the host activity is not an AppCompatActivity.
        lifecycleScope.launch {
            adController.showAdInFrame(requireActivity() as androidx.appcompat.app.AppCompatActivity, binding.nativeAdHolder, NativeAdKey.BIG_ONE)
        }
    }


    override fun onDestroyView() {
        // The player has no field of its own, so it is released through the view it was attached
        // to.
        binding.vidPreview.player?.release()
        super.onDestroyView()
    }

    suspend fun showRewardedAd() {
        // The reward callback is empty, so nothing follows the ad on this screen.
        adController.showRewardedAd(requireActivity()) { }
    }

    // Shows a confirmation toast on the main thread once a record has been saved
    class VideoPathListener(
        private val fragment: SuccessFragment,
    ) : (String) -> Unit {
        /**
         * The string argument is ignored. The work hops straight from IO to Main because the Toast
         * is built there, and requireContext throws if the fragment has detached by then.
         */
        override fun invoke(it: String) {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    val message = "Record saved"
                    val toast = Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
    }
}
