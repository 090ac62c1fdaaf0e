/*
 * Wraps the ad holder layout, whose only required child is the FrameLayout with ID nativeAdHolder,
 * exposed together with the ConstraintLayout root. The inflate overloads end in bind, which throws
 * a NullPointerException carrying the resource name when that frame is not found under the root.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

import androidx.viewbinding.ViewBinding;

public final class AdHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout nativeAdHolder;

  public AdHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout nativeAdHolder) {
    this.rootView = rootView;
    this.nativeAdHolder = nativeAdHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false yields parent-appropriate layout params without
    // attaching; attachment happens next, only on request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.ad_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nativeAdHolder;
      FrameLayout nativeAdHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a root of another type throws
      // ClassCastException instead of the missing-ID exception.
      return new AdHolderBinding((ConstraintLayout) rootView, nativeAdHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
