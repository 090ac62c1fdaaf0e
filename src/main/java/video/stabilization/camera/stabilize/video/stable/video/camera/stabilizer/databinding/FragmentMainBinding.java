/*
 * Binds the main screen: a camera card, a records frame, a selection card and a native ad frame,
 * all under a ScrollView root. bind requires five IDs in order (btn_camera, btn_gallery,
 * btn_select, linearLayout, nativeAdHolder) and throws a NullPointerException naming the first one
 * missing. The LinearLayout is checked but not stored.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * cameraButton, recordsButton and galleryButton hold the views with IDs btn_camera, btn_gallery
   * and btn_select respectively, so the gallery field does not hold btn_gallery.
   */
  @NonNull
  public final CardView cameraButton;

  @NonNull
  public final FrameLayout recordsButton;

  @NonNull
  public final MaterialCardView galleryButton;

  @NonNull
  public final FrameLayout nativeAdHolder;

  /**
   * Stores four of the five located views; linearLayout is only used to prove the layout contains
   * it.
   */
  public FragmentMainBinding(@NonNull ScrollView rootView, @NonNull CardView btnCamera,
      @NonNull FrameLayout btnGallery, @NonNull MaterialCardView btnSelect,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout nativeAdHolder) {
    this.rootView = rootView;
    this.cameraButton = btnCamera;
    this.recordsButton = btnGallery;
    this.galleryButton = btnSelect;
    this.nativeAdHolder = nativeAdHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false makes the inflater build layout params for it without
    // attaching; attaching is done next only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_camera;
      CardView btnCamera = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      // btn_gallery is read as a FrameLayout here, while the camera screen reads the same ID as a
      // CardView. Each lookup searches only this root, so the two casts do not conflict.
      id = R.id.btn_gallery;
      FrameLayout btnGallery = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_select;
      MaterialCardView btnSelect = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nativeAdHolder;
      FrameLayout nativeAdHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      // nativeAdHolder is the same ID the ad holder and camera screens use; each binding resolves
      // it within its own layout.
      if (nativeAdHolder == null) {
        break missingId;
      }

      // The ScrollView cast of the root comes after every child check, so a wrong root type shows
      // as ClassCastException at this point.
      return new FragmentMainBinding((ScrollView) rootView, btnCamera, btnGallery, btnSelect,
          linearLayout, nativeAdHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
