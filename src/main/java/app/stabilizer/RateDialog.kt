/*
 * Shows a rating dialog over a translucent dark background, with five star images, a close button,
 * a rate button and a description picked at random from five strings. The current rating lives in
 * a public field that the click listener objects can change, and updateStars redraws the stars
 * from it. binding is set only in onCreate, so updateStars must not run before the dialog is
 * created.
 */
package app.stabilizer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.navigation.NavController
import listeners.RatingClickListener
import app.ui.CameraFlashToggleListener
import app.ui.CameraRecordClickListener
import app.ui.CameraRecordNavigateListener
import app.ui.ClickListener
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.DialogRateBinding

class RateDialog(
    @JvmField val context: Context,
    @JvmField val onRated: () -> Unit,
    @JvmField val navController: NavController
) : Dialog(context, R.style.Theme_AppCompat_Light) {

    /**
     * Starts at zero, so no star is filled until one is chosen.
     */
    @JvmField
    var rating = INITIAL_RATING
    lateinit var binding: DialogRateBinding

    /**
     * A star is filled when rating is at least its position; rating 3 fills one, two and three and
     * leaves four and five empty.
     */
    fun updateStars() {
        binding.one.setImageResource(if (rating >= 1) R.drawable.ic_star_filled else R.drawable.ic_star)
        binding.two.setImageResource(if (rating >= 2) R.drawable.ic_star_filled else R.drawable.ic_star)
        binding.three.setImageResource(if (rating >= 3) R.drawable.ic_star_filled else R.drawable.ic_star)
        binding.four.setImageResource(if (rating >= 4) R.drawable.ic_star_filled else R.drawable.ic_star)
        binding.five.setImageResource(if (rating >= 5) R.drawable.ic_star_filled else R.drawable.ic_star)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The leading byte of the color is alpha, giving a partly transparent black backdrop.
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#81000000")))
        binding = DialogRateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This holds the store listing URL for this app's package, and the rate
        // button uses it.
        val appUrl = "https://play.google.com/store/apps/details?id=" + context.packageName
        val list = listOf(
            R.string.rate_us_description_1,
            R.string.rate_us_description_2,
            R.string.rate_us_description_3,
            R.string.rate_us_description_4,
            R.string.rate_us_description_5,
        )
        // Chosen again on every creation, so reopening the dialog may show different text.
        val descriptionId = list.random()
        binding.description.text = getContext().getString(descriptionId)

        // Each view gets a listener object holding this dialog, through which it can reach rating,
        // binding and the callbacks.
        binding.one.setOnClickListener(RatingStarClickListener(this))
        binding.two.setOnClickListener(RatingClickListener(this, 2))
        binding.three.setOnClickListener(CameraRecordClickListener(this, 1))
        binding.four.setOnClickListener(CameraFlashToggleListener(this, 1))
        binding.five.setOnClickListener(ClickListener(this, 1))
        binding.close.setOnClickListener(CameraRecordNavigateListener(this, 1))
        binding.rateNow.setOnClickListener(RateButtonClickListener(this, appUrl))
    }

    companion object {
        const val INITIAL_RATING = 0
    }
}
