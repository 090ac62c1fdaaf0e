/*
 * Holds typed references to the main activity's views so callers read fields instead of repeating
 * ID lookups. Both inflate overloads end in bind, which checks each required child ID in a fixed
 * order. It builds the object only when every ID is found, and otherwise throws a
 * NullPointerException naming the first ID that was absent. The root, toolbar, action image,
 * animation view and title text become final fields. The fragment container and the root layout
 * are checked and passed to the constructor but not stored.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarActionBtn;

  @NonNull
  public final LottieAnimationView toolbarPremBtn;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * All checking happens in bind before this is reached. The constructor only copies five of the
   * seven views into fields and validates nothing itself.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull FragmentContainerView navHostFragment,
      @NonNull ConstraintLayout toolbar, @NonNull ImageView toolbarActionBtn,
      @NonNull LottieAnimationView toolbarPremBtn, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarActionBtn = toolbarActionBtn;
    this.toolbarPremBtn = toolbarPremBtn;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // without adding the view. Adding happens next, only on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-ID error.
      ConstraintLayout rootLayout22 = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it still holds the ID that was
      // not found. For example, if the toolbar lookup returns null, the message names the
      // toolbar's resource and the three later IDs are never tried.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_action_btn;
      ImageView toolbarActionBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_prem_btn;
      LottieAnimationView toolbarPremBtn = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarPremBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, rootLayout22, navHostFragment,
          toolbar, toolbarActionBtn, toolbarPremBtn, toolbarTitle);
    }
    // This point is reached only through a break. The label and this local can share a name
    // because Java keeps labels and variables in separate namespaces. getResourceName turns the
    // int ID into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
