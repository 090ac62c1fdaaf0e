/*
 * Handles taps for two kinds of target, chosen by id. Id 0 starts or stops a video recording on a
 * CameraRecordFragment. The file is saved in the cache Records folder, and the listener navigates
 * to the processing screen once the recording is finalized. Any other id sets a RateDialog to five
 * stars and redraws it.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.VideoRecordEvent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import androidx.core.content.ContextCompat
import app.stabilizer.RateDialog
import java.io.File
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.CameraRecordFragment

class ClickListener(
    @JvmField val target: Any,
    @JvmField val id: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                // The target must match the id, because a mismatched pair fails this cast.
                val frag = target as CameraRecordFragment

                frag.videoCapture?.run {
                    // The current display rotation is applied before each start or stop, so the
                    // recording follows the device orientation.
                    val rotation = (frag.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation

                    setTargetRotation(rotation)



                    // This flag flips before the branch below: it becomes true when no recording
                    // exists, so a start is about to happen.
                    frag.isRecording = frag.recording == null
                    frag.updRecordButton()


                    // A non-null recording means a recording is running; nulling it lets the
                    // next tap start a new one.
                    if (frag.recording != null) {

                        // A second tap stops the running recording
                        frag.recording!!.close()
                        frag.recording = null


                    } else {
                        // The folder is created on demand, and mkdirs does nothing when it already
                        // exists.
                        val mediaDir =
                            File("${frag.context?.cacheDir?.absolutePath}" + "/Records").apply {
                                mkdirs()
                            }

                        // The millisecond timestamp gives each take its own file name, for example
                        // recorded_1700000000000.mp4.
                        val recordFile = File(mediaDir, "recorded_${System.currentTimeMillis()}.mp4")

                        frag.recordingPath = recordFile.absolutePath






                        // Recording events arrive on the main thread; the finalize event hands the
                        // finished file on to processing.
                        frag.recording = output
                            .prepareRecording(frag.requireContext(), FileOutputOptions.Builder(recordFile).build())
                            .withAudioEnabled()
                            .start(
                                ContextCompat.getMainExecutor(frag.requireContext()),
                                { event ->
                                    if (event is VideoRecordEvent.Finalize) {
                                        // The state is cleared before navigating, so returning to
                                        // this screen shows an idle recorder.
                                        frag.recording = null
                                        frag.isRecording = false
                                        // The path is read from the fragment field that was set
                                        // above when the recording started.
                                        frag.findNavController().navigate(R.id.processVideoFragment, bundleOf("path" to frag.recordingPath))
                                    }
                                },
                            )


                    }
                }
            }

            else -> {
                // Every id other than 0 is treated as the rating target.
                val dialog = target as RateDialog
                dialog.rating = 5
                dialog.updateStars()
            }
        }
    }
}
