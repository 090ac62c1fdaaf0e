/*
 * Navigates from the settings screen to the contact form destination by its id when clicked.
 */
package app.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.SettingsFragment;

public final class SettingsOpenContactUsListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    @Override
    public void onClick(View view) {
        // Failures such as an id missing from the current graph or a fragment without a navigation
        // host are caught and printed, leaving the user on settings.
        try {
            NavHostFragment.findNavController(fragment).navigate(R.id.contactUsFragment, null, null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public SettingsOpenContactUsListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
