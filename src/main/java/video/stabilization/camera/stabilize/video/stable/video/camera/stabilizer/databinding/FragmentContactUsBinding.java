/*
 * Binds the contact form, whose required views sit under a ScrollView root: six checkboxes, three
 * text inputs, a send button, an animation and a text view. bind resolves the twelve IDs in order
 * and throws a NullPointerException naming the first one it cannot find. The constructor stores
 * most views under option and input names and keeps neither the animation nor the text view.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CheckBox cbOption1;

  @NonNull
  public final CheckBox cbOption2;

  @NonNull
  public final CheckBox cbOption3;

  @NonNull
  public final CheckBox cbOption4;

  /**
   * cbOption6 is declared before cbOption5 but filled from a different checkbox. The constructor
   * maps btnPoorInterface to cbOption6 and btnTooMuchAds to cbOption5.
   */
  @NonNull
  public final CheckBox cbOption6;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbOption5;

  /**
   * inputEmail is assigned the EditText with ID content, and inputName the one with ID email, so a
   * field's name does not match its view's ID.
   */
  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputMessage;

  /**
   * The option fields take the checkboxes as follows: 1 from btnAppUnstable, 2 from
   * btnIncorrectLocalization, 3 from btnIncorrectTranslation, 4 from btnOther, 5 from
   * btnTooMuchAds and 6 from btnPoorInterface. lottieAnimationView and textView25 are accepted but
   * dropped.
   */
  public FragmentContactUsBinding(@NonNull ScrollView rootView, @NonNull CheckBox btnAppUnstable,
      @NonNull CheckBox btnIncorrectLocalization, @NonNull CheckBox btnIncorrectTranslation,
      @NonNull CheckBox btnOther, @NonNull CheckBox btnPoorInterface, @NonNull Button btnSend,
      @NonNull CheckBox btnTooMuchAds, @NonNull EditText content, @NonNull EditText email,
      @NonNull EditText inputMessage, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView textView25) {
    this.rootView = rootView;
    this.cbOption1 = btnAppUnstable;
    this.cbOption2 = btnIncorrectLocalization;
    this.cbOption3 = btnIncorrectTranslation;
    this.cbOption4 = btnOther;
    this.cbOption6 = btnPoorInterface;
    this.btnSend = btnSend;
    this.cbOption5 = btnTooMuchAds;
    this.inputEmail = content;
    this.inputName = email;
    this.inputMessage = inputMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are tried in the order they appear here, so with btn_other and content both missing,
      // the error names btn_other.
      id = R.id.btn_app_unstable;
      CheckBox btnAppUnstable = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (btnAppUnstable == null) {
        break missingId;
      }

      id = R.id.btn_incorrect_localization;
      CheckBox btnIncorrectLocalization = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (btnIncorrectLocalization == null) {
        break missingId;
      }

      id = R.id.btn_incorrect_translation;
      CheckBox btnIncorrectTranslation = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (btnIncorrectTranslation == null) {
        break missingId;
      }

      id = R.id.btn_other;
      CheckBox btnOther = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_poor_interface;
      CheckBox btnPoorInterface = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (btnPoorInterface == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_too_much_ads;
      CheckBox btnTooMuchAds = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (btnTooMuchAds == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.input_message;
      EditText inputMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      // The animation view is required even though no field keeps it; a layout without it makes
      // bind throw here.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all twelve lookups pass; any other root class
      // throws ClassCastException.
      return new FragmentContactUsBinding((ScrollView) rootView, btnAppUnstable,
          btnIncorrectLocalization, btnIncorrectTranslation, btnOther, btnPoorInterface, btnSend,
          btnTooMuchAds, content, email, inputMessage, lottieAnimationView, textView25);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
