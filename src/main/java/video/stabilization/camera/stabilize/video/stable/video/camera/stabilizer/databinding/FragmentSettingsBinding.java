/*
 * Gives the settings screen typed access to its seven views that carry ids: the stabLevel label
 * between prev and next ImageViews, and four TextView rows. bind is the only place views are
 * found. Both inflate overloads create the layout and hand it to bind, and the constructor only
 * stores what bind gives it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

/**
 * Binding for fragment_settings: the level label with its prev and next buttons and the four link
 * rows.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnMoreApps;

  /**
   * An ImageView, like btnPrev. bind assigns whatever view carries R.id.btn_next to this type, so
   * a different widget under that id fails with ClassCastException.
   */
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final TextView btnRateApp;

  @NonNull
  public final TextView stabLevel;

  /**
   * Argument order follows the ids alphabetically, not the order on screen. Swapping two TextView
   * arguments still compiles but binds the wrong rows.
   */
  public FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContactUs,
      @NonNull TextView btnFeedback, @NonNull TextView btnMoreApps, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrev, @NonNull TextView btnRateApp, @NonNull TextView stabLevel) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnFeedback = btnFeedback;
    this.btnMoreApps = btnMoreApps;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnRateApp = btnRateApp;
    this.stabLevel = stabLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. addView below attaches the
    // root if asked, and asking with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Seven lookups run in the same order as the constructor arguments, and the first absent id
    // stops the rest. For example, a layout missing both btn_rate_app and stab_level reports only
    // btn_rate_app.
    missingId: {
      id = R.id.btn_contact_us;
      TextView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_more_apps;
      TextView btnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApps == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_rate_app;
      TextView btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.stab_level;
      TextView stabLevel = ViewBindings.findChildViewById(rootView, id);
      if (stabLevel == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, btnContactUs, btnFeedback,
          btnMoreApps, btnNext, btnPrev, btnRateApp, stabLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
