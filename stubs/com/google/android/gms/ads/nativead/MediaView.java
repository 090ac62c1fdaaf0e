// Stand-in for Google Mobile Ads' MediaView (play-services-ads is not served): a plain FrameLayout that
// shows nothing of an ad network.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ImageView.ScaleType imageScaleType;

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        // Only stored, where the real view applies the scale type to the main image.
        imageScaleType = scaleType;
    }
}
