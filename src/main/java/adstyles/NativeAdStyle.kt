package adstyles

import adkeys.NativeAdKey
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * A native-ad layout and the ids of its asset views; an id of 0 means the layout has no such view.
 */
class NativeAdStyle(
    val styleKey: NativeAdKey,
    @LayoutRes val layoutId: Int,
    @IdRes val nativeAdViewId: Int,
    @IdRes val mediaViewId: Int,
    @IdRes val headlineViewId: Int,
    @IdRes val bodyViewId: Int,
    @IdRes val callToActionViewId: Int,
    @IdRes val advertiserViewId: Int,
    @IdRes val iconViewId: Int,
)
