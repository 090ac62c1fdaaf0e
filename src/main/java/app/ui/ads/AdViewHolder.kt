/*
 * A RecyclerView holder for an ad row. It binds its view once at construction and exposes the
 * frame that a native ad is later placed into.
 */
package app.ui.ads

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.AdHolderBinding

/**
 * The records grid's ad slot (layout ad_holder); the native ad is shown in its container.
 */
class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nativeAdContainer: FrameLayout = AdHolderBinding.bind(view).nativeAdHolder
}
