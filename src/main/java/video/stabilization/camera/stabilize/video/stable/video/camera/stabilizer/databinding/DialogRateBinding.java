/*
 * Gathers the rating dialog's views: a blur frame, two buttons, five star images and a description
 * text. bind looks up eleven IDs in order and builds the binding only when each is present. The
 * first null ends the search and throws with that ID's resource name. The LinearLayout with ID
 * linearLayout4 and the text with ID textView9 are required by bind but not kept in fields.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

import androidx.viewbinding.ViewBinding;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout blurLayout;

  @NonNull
  public final Button rateNow;

  @NonNull
  public final Button close;

  /**
   * one through five hold the views with IDs star1 through star5 in that order, so a field's word
   * matches its star number.
   */
  @NonNull
  public final ImageView one;

  @NonNull
  public final ImageView two;

  @NonNull
  public final ImageView three;

  @NonNull
  public final ImageView four;

  @NonNull
  public final ImageView five;

  @NonNull
  public final TextView description;

  /**
   * Parameters map to fields under new names: btn becomes rateNow, btnCancel becomes close, and
   * textView10 becomes description. linearLayout4 and textView9 are accepted but not stored.
   */
  public DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout blurLayout,
      @NonNull Button btn, @NonNull Button btnCancel, @NonNull LinearLayout linearLayout4,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5, @NonNull TextView textView10,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.rateNow = btn;
    this.close = btnCancel;
    this.one = star1;
    this.two = star2;
    this.three = star3;
    this.four = star4;
    this.five = star5;
    this.description = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the view is attached below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blur_layout;
      FrameLayout blurLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      // The block exits at the first null, so if both btn and star3 are missing, only btn is
      // reported.
      id = R.id.btn;
      Button btn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The stars are resolved from star1 up to star5; a layout with fewer than five star IDs
      // fails here, naming the lowest missing number.
      id = R.id.star1;
      ImageView star1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // textView10 is checked before textView9, so a layout lacking both reports textView10.
      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is applied only after all eleven lookups succeed; a
      // root of another type throws ClassCastException here.
      return new DialogRateBinding((ConstraintLayout) rootView, blurLayout, btn, btnCancel,
          linearLayout4, star1, star2, star3, star4, star5, textView10, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
