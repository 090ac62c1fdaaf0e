/*
 * Drives a two-page onboarding RecyclerView from a fixed resource list. Each page inflates
 * ItemOnboardBinding, and onBindViewHolder loads that page's drawable into the image view through
 * Glide.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.ItemOnboardBinding

class OnboardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each Triple is two string resource IDs followed by a drawable resource ID; list order sets
     * page order and the item count.
     */
    val items = listOf(
        Triple(
            R.string.welcome,
            R.string.stabilization_camera_will_help_you_record_high_quality_and_smooth_videos_as_well_as_stabilize_already_made_video_recordings,
            R.drawable.img_prem_one
        ),

        Triple(
            R.string.camera_stabilizer,
            R.string.record_videos,
            R.drawable.img_prem_two
        )
    )

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check guards the binding access; any other holder type is left unbound, though
        // onCreateViewHolder only ever creates OnboardViewHolder.
        if (holder is OnboardViewHolder) {
            val item = items[position]
            Glide
                .with(holder.itemView.context)
                .asDrawable()
                .load(item.third)
                .into(holder.binding.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOnboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardViewHolder(binding)
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the image view directly.
     */
    class OnboardViewHolder(binding: ItemOnboardBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ItemOnboardBinding

        init {
            this.binding = binding
        }
    }
}
