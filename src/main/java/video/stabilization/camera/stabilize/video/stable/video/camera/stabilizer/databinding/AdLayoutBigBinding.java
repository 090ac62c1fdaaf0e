/*
 * Checks that the large native ad layout holds its six required views before returning a binding:
 * body text, call-to-action button, headline, icon, media view and the NativeAdView. Only the
 * CardView root is kept as a field. The six views are passed to the constructor and dropped, so
 * callers that need them must find them again from getRoot().
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

import androidx.viewbinding.ViewBinding;

public final class AdLayoutBigBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Receives every located view but stores only the root.
   */
  public AdLayoutBigBinding(@NonNull CardView rootView, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull MediaView adMedia, @NonNull NativeAdView unifiedNativeAdView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLayoutBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_layout_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order body, call to action, headline, icon, media, ad view, and the first
   * null ends the chain. For example, a layout missing both ad_icon and ad_media reports ad_icon.
   */
  @NonNull
  public static AdLayoutBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_body;
      TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // MediaView and NativeAdView come from the Google Mobile Ads library. A view with this ID
      // but of another class fails the cast with ClassCastException, not with the missing-ID
      // exception.
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.unifiedNativeAdView;
      NativeAdView unifiedNativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (unifiedNativeAdView == null) {
        break missingId;
      }

      return new AdLayoutBigBinding((CardView) rootView, adBody, adCallToAction, adHeadline, adIcon,
          adMedia, unifiedNativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the ID whose lookup returned null, so the message names exactly that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
