/*
 * Lists stabilized videos in a RecyclerView with a native ad slot before each run of eight
 * records. submitList flattens the videos into entries and inserts HeaderItem markers.
 * getItemViewType maps markers to type 1 and everything else to 0, and onCreateViewHolder turns
 * these into ad or record holders. Record rows load a thumbnail from resultPath through Glide, and
 * a tap on the row starts ShowMenuCoroutine, which uses the activity and the AdController held
 * here.
 */
package app.ui.adapters

import adkeys.NativeAdKey
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import ads.AdController
import app.database.StabilizedVideo
import app.ui.ads.AdViewHolder
import org.koin.java.KoinJavaComponent
import androidx.appcompat.app.AppCompatActivity
import items.HeaderItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.ItemRecordBinding

class RecordAdapter(val activity: AppCompatActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixed list of HeaderItem markers and StabilizedVideo records, indexed by adapter position.
     */
    val entries = ArrayList<Any>()

    /**
     * Looked up from Koin on first access only, then shared by ad rows and ShowMenuCoroutine.
     */
    val adLazy: Lazy<AdController> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        { KoinJavaComponent.get(AdController::class.java) }
    )

    override fun getItemCount(): Int {
        return entries.size
    }

    override fun getItemViewType(position: Int): Int {
        val ad = entries[position] is HeaderItem

        // Type 1 means an ad slot, and type 0 means a record row; onCreateViewHolder depends on
        // these exact values.
        return if (ad) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is AdViewHolder) {
            adLazy.value.showAdInFrame(
                activity,
                holder.nativeAdContainer,
                NativeAdKey.BIG_ONE
            )
        } else if (holder is RecordViewHolder) {
            Glide
                .with(holder.itemView)
                .load(File((entries[position] as? StabilizedVideo)?.resultPath.toString()))
                .into(holder.binding.thumbnail)

            holder.binding.nameText.text =
                File((entries[position] as? StabilizedVideo)?.resultPath.toString()).name
            // Menu button and thumbnail both start the rewarded ad in a new MainScope per click; the
            // record then opens in the player.
            holder.binding.menuButton.setOnClickListener {
                val controller = ShowMenuCoroutine(this, (entries[position] as? StabilizedVideo)?.resultPath.toString())
                MainScope().launch { controller() }
            }

            holder.binding.thumbnail.setOnClickListener {
                val controller = ShowMenuCoroutine(this, (entries[position] as? StabilizedVideo)?.resultPath.toString())
                MainScope().launch { controller() }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 falls through to the ad holder.
        if (viewType == 0) {
            val binding =
                ItemRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecordViewHolder(binding)
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ad_holder, parent, false)
        return AdViewHolder(view)
    }

    fun submitList(list: List<StabilizedVideo>) {
        entries.clear()

        // With 10 videos, indices 0 and 8 add markers, giving 12 entries: a marker, eight videos,
        // a marker, then two videos.
        list.forEachIndexed { index, recordItem ->
            // an ad slot precedes every group of eight records
            if (index % 8 == 0) {
                entries.add(HeaderItem())
            }

            entries.add(recordItem)
        }

        // A full refresh is used because each inserted marker shifts every position after it.
        notifyDataSetChanged()
    }

    class RecordViewHolder(binding: ItemRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ItemRecordBinding

        init {
            this.binding = binding
        }
    }
}
