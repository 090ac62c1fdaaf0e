/*
 * Binds the records screen, whose FrameLayout root stacks a RecyclerView for the gallery with a
 * ProgressBar and an empty-state TextView. Inflating and binding follow one path: inflate builds
 * the root, and bind finds the three children under it. bind then either returns the binding or
 * throws for the first child not found.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

/**
 * Binding for fragment_records: the records grid with its progress and empty views.
 */
public final class FragmentRecordsBinding implements ViewBinding {
  /**
   * A FrameLayout here, unlike the LinearLayout roots of the other screens, and the cast at bind's
   * return must match it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerGallery;

  /**
   * Public, so a caller holding all four views can build a binding without lookups. Nothing is
   * checked here.
   */
  public FragmentRecordsBinding(@NonNull FrameLayout rootView, @NonNull TextView empty,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerGallery) {
    this.rootView = rootView;
    this.empty = empty;
    this.progress = progress;
    this.recyclerGallery = recyclerGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order empty, progress, recycler_gallery. When several views are absent
    // only the first is reported; for example, a layout lacking both progress and recycler_gallery
    // reports progress.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_gallery;
      RecyclerView recyclerGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGallery == null) {
        break missingId;
      }

      return new FragmentRecordsBinding((FrameLayout) rootView, empty, progress, recyclerGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
