/*
 * Wraps the splash layout, whose FrameLayout root has no child views with ids, so binding means
 * only checking and casting the root. Both inflate overloads build the layout and pass its root to
 * bind.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

/**
 * Binding for fragment_splash: the splash screen, which has no views with ids.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentSplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so Java callers can still pass null. This check makes
    // that fail at once with the parameter's name rather than at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentSplashBinding((FrameLayout) rootView);
  }
}
