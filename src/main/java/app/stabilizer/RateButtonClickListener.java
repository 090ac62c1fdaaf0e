/*
 * Handles the rate dialog's submit button. With no star chosen (rating 0 or below), it shows a
 * long toast asking the user to tap a star. Otherwise it stores a "rated" flag in private
 * preferences. A rating of 4 or 5 then opens the given URL with a view intent, and 1 to 3 opens
 * the contact screen.
 */
package app.stabilizer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;

public final class RateButtonClickListener implements View.OnClickListener {
    public final RateDialog dialog;
    public final String appUrl;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (dialog.rating > 0) {
            Context context = dialog.context;
            // The flag is written before the branch, so both the high and the low path set it;
            // apply writes asynchronously and does not block the click.
            SharedPreferences.Editor editor = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
            editor.putBoolean("rated", true);
            editor.apply();
            // High ratings go to the store page, low ratings to the contact screen
            if (dialog.rating > 3) {
                dialog.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appUrl)));
                dialog.dismiss();
                // onRated fires only on the high-rating path, after the dialog is dismissed; the
                // low path only dismisses and navigates.
                dialog.onRated.invoke();
            } else {
                dialog.dismiss();
                dialog.navController.navigate(R.id.contactUsFragment, null, null);
            }
        } else {
            Toast.makeText(dialog.context, dialog.getContext().getString(R.string.click_on_star), Toast.LENGTH_LONG).show();
        }
    }

    public RateButtonClickListener(RateDialog rateDialog, String appUrl) {
        this.dialog = rateDialog;
        this.appUrl = appUrl;
    }
}
