/*
 * Plays a single video whose path arrives in the "vid" intent extra, using an ExoPlayer bound to
 * the player view. The screen title is the file name, and the player is released when the activity
 * is destroyed.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.ActivitySimplePlayerBinding
import java.io.File

class SimplePlayerActivity : AppCompatActivity() {

    val binding: ActivitySimplePlayerBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val vid = intent?.getStringExtra("vid")
        val controller = ExoPlayer.Builder(this).build()
        binding.playerView.player = controller
        // If the extra is missing, toString turns the null into the string "null", which becomes
        // the URI and the title.
        controller.setMediaItem(MediaItem.fromUri(vid.toString()))
        controller.prepare()
        controller.play()
        binding.backBtn.setOnClickListener(PlayerCloseListener(this))
        binding.titleText.text = File(vid.toString()).name

    }

    override fun onDestroy() {
        // No field keeps the player, so it is read back from the view, and it is released before
        // super.onDestroy() runs.
        binding.playerView.player?.release()
        super.onDestroy()
    }
}
