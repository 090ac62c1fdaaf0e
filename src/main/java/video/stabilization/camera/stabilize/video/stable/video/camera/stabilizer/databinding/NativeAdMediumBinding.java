/*
 * Binds the medium native ad layout, whose root is a CardView. bind looks up six children in a
 * fixed order: body text, action button, inner card, headline, media view and native ad view. It
 * throws a NullPointerException naming the first one missing, and builds the binding only when all
 * six are found.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

import androidx.viewbinding.ViewBinding;

public final class NativeAdMediumBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * All six children are passed in, but only the root is stored, so getRoot is the only way back
   * into the tree from this binding.
   */
  public NativeAdMediumBinding(@NonNull CardView root, @NonNull TextView body,
      @NonNull Button btnAction, @NonNull CardView cardView5, @NonNull TextView headline,
      @NonNull MediaView media, @NonNull NativeAdView nativeAdView) {
    this.rootView = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attachToParent alone decides attachment; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.native_ad_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdMediumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // The lookups still act as a check: a layout lacking any of the six ids fails here even though
    // the binding keeps none of those views.
    missingId: {
      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.media;
      MediaView media = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      // This lookup runs last, so for a layout missing both media and nativeAdView the message
      // names media, the earlier one.
      id = R.id.nativeAdView;
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The cast requires a CardView as the layout's root, or it fails with ClassCastException.
      return new NativeAdMediumBinding((CardView) rootView, body, btnAction, cardView5, headline,
          media, nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
