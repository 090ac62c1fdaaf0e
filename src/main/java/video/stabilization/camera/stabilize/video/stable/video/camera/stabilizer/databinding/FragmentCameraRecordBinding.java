/*
 * Binds the camera recording screen: a CameraX PreviewView, record, flash, rotate and back images,
 * a gallery card with a thumbnail image, a native ad frame and a plain view. bind resolves ten IDs
 * in order, each required. The first one absent ends the lookup with a NullPointerException naming
 * it. The nested ConstraintLayout is checked but not kept; the other nine views become final
 * fields alongside the root.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentCameraRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRecordNavigate;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final CardView btnGallery;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final FrameLayout nativeAdHolder;

  /**
   * Typed as plain View, so any view class carrying the view2 ID satisfies bind.
   */
  @NonNull
  public final View view2;

  /**
   * Several views are renamed on storage: btnBack goes to btnRecordNavigate, btnFlashLight to
   * btnFlash, and lastRecordedPreview to ivThumb. The constraintLayout parameter is accepted but
   * not stored.
   */
  public FragmentCameraRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnFlashLight, @NonNull CardView btnGallery,
      @NonNull ImageView btnRecord, @NonNull ImageView btnRotate, @NonNull PreviewView cameraView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView lastRecordedPreview,
      @NonNull FrameLayout nativeAdHolder, @NonNull View view2) {
    this.rootView = rootView;
    this.btnRecordNavigate = btnBack;
    this.btnFlash = btnFlashLight;
    this.btnGallery = btnGallery;
    this.btnRecord = btnRecord;
    this.btnRotate = btnRotate;
    this.cameraView = cameraView;
    this.ivThumb = lastRecordedPreview;
    this.nativeAdHolder = nativeAdHolder;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the parent given and false passed, the inflater sizes layout params for that parent
    // without attaching; attachment follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows the IDs alphabetically here, from btn_back to view2. If several views
      // are missing, the message names the earliest in this sequence.
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_flash_light;
      ImageView btnFlashLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnFlashLight == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      CardView btnGallery = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageView btnRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageView btnRotate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      // PreviewView is the CameraX view class. A view with this ID of a different class fails the
      // cast with ClassCastException rather than the missing-ID error.
      id = R.id.cameraView;
      PreviewView cameraView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.last_recorded_preview;
      ImageView lastRecordedPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lastRecordedPreview == null) {
        break missingId;
      }

      id = R.id.nativeAdHolder;
      FrameLayout nativeAdHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      id = R.id.view2;
      // No cast is needed since the field is a plain View; only absence can fail this step.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is applied only after all ten children have
      // been found.
      return new FragmentCameraRecordBinding((ConstraintLayout) rootView, btnBack, btnFlashLight,
          btnGallery, btnRecord, btnRotate, cameraView, constraintLayout, lastRecordedPreview,
          nativeAdHolder, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
