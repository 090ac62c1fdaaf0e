/*
 * Validates and sends the contact form: each click is logged, then rejected with a toast when no
 * reason box is checked and the message field is empty. Otherwise a timestamp under
 * "last_feedback" in the "prefs" preferences picks the route: past the window, the checked reasons
 * and the email are joined into one string and submitted with the name on an IO coroutine; inside
 * the window, the fragment's own submitFeedback runs instead.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

import analytics.AnalyticsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.ContactUsFragment;

public final class FeedbackSendClickListener implements View.OnClickListener {

    public final ContactUsFragment fragment;

    @Override
    public void onClick(View view) {
        ContactUsFragment fragment = this.fragment;
        AnalyticsKt.logEvent(fragment, "contact_us_btn_send_feedback");
        boolean nothingEntered = false;
        List<CheckBox> checkBoxes = fragment.getCheckBoxes();
        boolean any;
        // Stops at the first checked box; an empty list, or one with none checked, gives false.
        if (checkBoxes.isEmpty())
            any = false;
        else {
            Iterator<CheckBox> iterator = checkBoxes.iterator();
            do {
                if (!iterator.hasNext()) {
                    any = false;
                    break;
                } else if (iterator.next().isChecked()) {
                    any = true;
                    break;
                } else
                    continue;
            } while (true);
        }
        if (!any && fragment.getBinding().inputMessage.getText().length() <= 0)
            nothingEntered = true;
        if (nothingEntered) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.enter_smh), Toast.LENGTH_SHORT).show();
            return;
        }
        long currentTime = System.currentTimeMillis();
        SharedPreferences sharedPreferences = fragment.requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // A missing entry reads as 0, so a first feedback always falls outside the window.
        long lastFeedback = sharedPreferences.getLong("last_feedback", 0L);
        // 21600000 ms = 6 hours since the last feedback
        if (currentTime - lastFeedback > 21600000L) {
            String inputName = fragment.getBinding().inputName.getText().toString();
            String inputEmail = fragment.getBinding().inputEmail.getText().toString();
            StringBuilder builder = new StringBuilder();
            Iterator<CheckBox> iterator = fragment.getCheckBoxes().iterator();
            int index = 0;
            String message = "";
            while (iterator.hasNext()) {
                iterator.next();
                // Guards the int index against wrapping negative, as Kotlin's indexed loops do.
                if (index < 0)
                    CollectionsKt.throwIndexOverflow();
                // Labels are matched to boxes by position, so the checkbox list must follow the
                // label order; each checked label is added with a leading space.
                if (fragment.getCheckBoxes().get(index).isChecked())
                    message += ' ' + (String) CollectionsKt.listOf(new String[]{"App unstable", "Incorrect localization", "Incorrect Translation", "Other", "Too much ads", "Poor interface"}).get(index);
                index++;
            }
            // For example, with the first and fourth boxes checked and the email field holding x,
            // the result is " App unstable Other|x".
            String inputUser = builder.append(message).append('|').append(inputEmail).toString();
            // The lambda captures the name and the combined string, so later edits to the form do
            // not change what is sent.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ContactUsFeedbackCoroutineKt.submitContactUsFeedback(fragment, inputName, inputUser, continuation));
        } else
            fragment.submitFeedback();
    }

    public FeedbackSendClickListener(ContactUsFragment fragment) {
        this.fragment = fragment;
    }
}
