/*
 * Gives the gallery-stabilize screen typed handles to its select and stabilize Buttons, its
 * stabilizationLevel TextView and a FrameLayout ad holder. Callers either inflate, which creates
 * the LinearLayout root and hands it to bind, or call bind on a root they already have. bind finds
 * the four children in order and throws for the first one missing.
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

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

/**
 * Binding for fragment_stabilize_from_gallery: the level label, select and stabilize buttons and
 * the ad holder.
 */
public final class FragmentStabilizeFromGalleryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final Button btnStabilize;

  /**
   * A FrameLayout container. The same id also names a view in the success layout, which works
   * because each bind searches only its own root.
   */
  @NonNull
  public final FrameLayout nativeAdHolder;

  @NonNull
  public final TextView stabilizationLevel;

  public FragmentStabilizeFromGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelect, @NonNull Button btnStabilize, @NonNull FrameLayout nativeAdHolder,
      @NonNull TextView stabilizationLevel) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.btnStabilize = btnStabilize;
    this.nativeAdHolder = nativeAdHolder;
    this.stabilizationLevel = stabilizationLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStabilizeFromGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStabilizeFromGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // that root is what bind must receive. Attaching afterwards with addView keeps this true when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_stabilize_from_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStabilizeFromGalleryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Worked case: if btn_select and btn_stabilize are found but nativeAdHolder is not, id equals
    // R.id.nativeAdHolder at the break and stabilization_level is never looked up.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_stabilize;
      Button btnStabilize = ViewBindings.findChildViewById(rootView, id);
      if (btnStabilize == null) {
        break missingId;
      }

      id = R.id.nativeAdHolder;
      FrameLayout nativeAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      id = R.id.stabilization_level;
      TextView stabilizationLevel = ViewBindings.findChildViewById(rootView, id);
      if (stabilizationLevel == null) {
        break missingId;
      }

      return new FragmentStabilizeFromGalleryBinding((LinearLayout) rootView, btnSelect,
          btnStabilize, nativeAdHolder, stabilizationLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
