/*
 * Binds the record item layout: a CardView root holding a menu image, a preview image and a name
 * label. inflate creates the tree and optionally attaches it, then bind finds the three children
 * in a fixed order. bind stops at the first absent child and throws a NullPointerException naming
 * its id.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  /**
   * Looked up by R.id.menu.
   */
  @NonNull
  public final ImageView menuButton;

  /**
   * Looked up by R.id.preview.
   */
  @NonNull
  public final ImageView thumbnail;

  /**
   * Looked up by R.id.vid_name.
   */
  @NonNull
  public final TextView nameText;

  public ItemRecordBinding(@NonNull CardView root, @NonNull ImageView menu,
      @NonNull ImageView preview, @NonNull TextView vidName) {
    this.root = root;
    this.menuButton = menu;
    this.thumbnail = preview;
    this.nameText = vidName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attachToParent alone decides attachment; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // id is reassigned before each lookup, so the error names whichever child failed; if menu and
    // preview exist but vid_name does not, the message names the vid_name resource.
    missingId: {
      id = R.id.menu;
      ImageView menu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.vid_name;
      TextView vidName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vidName == null) {
        break missingId;
      }

      // The cast requires a CardView as the layout's root, or it fails with ClassCastException.
      return new ItemRecordBinding((CardView) rootView, menu, preview, vidName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
