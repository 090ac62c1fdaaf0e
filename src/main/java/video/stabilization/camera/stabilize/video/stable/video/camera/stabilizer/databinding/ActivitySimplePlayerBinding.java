/*
 * Binds the simple player screen's views. inflate delegates to bind, which requires four IDs in
 * order (linearLayout2, menu, vid_name, vid_preview) and throws a NullPointerException naming the
 * first one missing. The result exposes the ConstraintLayout root, a back image, a title text and
 * an ExoPlayer PlayerView; the LinearLayout is checked but not kept.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySimplePlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PlayerView playerView;

  /**
   * Layout IDs and field names differ: the view with ID menu becomes backBtn, vid_name becomes
   * titleText and vid_preview becomes playerView. When editing the layout, search by ID, not by
   * field name.
   */
  public ActivitySimplePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull ImageView menu, @NonNull TextView vidName,
      @NonNull PlayerView vidPreview) {
    this.rootView = rootView;
    this.backBtn = menu;
    this.titleText = vidName;
    this.playerView = vidPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimplePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimplePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_simple_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimplePlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The LinearLayout is looked up first, so if it is absent the error names linearLayout2 even
      // when the other three views are also missing.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.vid_name;
      TextView vidName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vidName == null) {
        break missingId;
      }

      id = R.id.vid_preview;
      PlayerView vidPreview = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (vidPreview == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a root of the wrong type
      // surfaces here as a ClassCastException.
      return new ActivitySimplePlayerBinding((ConstraintLayout) rootView, linearLayout2, menu,
          vidName, vidPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
