/*
 * Binds the success screen: a LinearLayout root with finish and gallery Buttons, a filePath
 * TextView, a FrameLayout ad holder and an ExoPlayer PlayerView named vidPreview. bind is where
 * every child is found. The inflate overloads only create the layout, attach it if asked and hand
 * it to bind, and the constructor stores the five references unchanged.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

/**
 * Binding for fragment_success: the result player, save and gallery buttons, file name and the ad
 * holder.
 */
public final class FragmentSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnGallery;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final FrameLayout nativeAdHolder;

  /**
   * A PlayerView from the ExoPlayer UI library. The layout must declare that class under
   * vid_preview, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PlayerView vidPreview;

  public FragmentSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull Button btnGallery, @NonNull TextView filePath, @NonNull FrameLayout nativeAdHolder,
      @NonNull PlayerView vidPreview) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnGallery = btnGallery;
    this.filePath = filePath;
    this.nativeAdHolder = nativeAdHolder;
    this.vidPreview = vidPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout parameters; callers that need either
    // one use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Checked in the order btn_finish, btn_gallery, file_path, nativeAdHolder, vid_preview. With
    // vid_preview the only absent child, four lookups succeed and the error names vid_preview.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      Button btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.file_path;
      TextView filePath = ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.nativeAdHolder;
      FrameLayout nativeAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      id = R.id.vid_preview;
      PlayerView vidPreview = ViewBindings.findChildViewById(rootView, id);
      if (vidPreview == null) {
        break missingId;
      }

      return new FragmentSuccessBinding((LinearLayout) rootView, btnFinish, btnGallery, filePath,
          nativeAdHolder, vidPreview);
    }
    // Reached only by a break, so id holds the first missing child, and the message names it
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
