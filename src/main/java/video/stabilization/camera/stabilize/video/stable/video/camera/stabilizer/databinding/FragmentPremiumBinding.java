/*
 * Holds typed references to the premium layout's root and its four child views, so screen code
 * reaches them without doing its own lookups. Both inflate overloads end in bind. bind finds each
 * child under the root, stops at the first one that is absent and throws with its name, or else
 * builds the binding. The one-argument inflate is the same as passing no parent and no attaching.
 * Every field is set once in the constructor and never changes.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

/**
 * Binding for fragment_premium: the premium screen with close, purchase and restore buttons and the
 * price text.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to it. A layout whose root is
   * another view type fails at that cast with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final TextView btnRestorePurchases;

  @NonNull
  public final TextView priceText;

  public FragmentPremiumBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnPurchase, @NonNull TextView btnRestorePurchases,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.btnRestorePurchases = btnRestorePurchases;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout
    // parameters. Attaching is done below by hand, so the same root view reaches bind either way.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Worked case: with btn_close found and btn_purchase absent, id still holds R.id.btn_purchase
    // when the block is left, so the message names btn_purchase and later views are not checked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btn_restore_purchases;
      TextView btnRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchases == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new FragmentPremiumBinding((LinearLayout) rootView, btnClose, btnPurchase,
          btnRestorePurchases, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
