/*
 * Opens the contact form from the settings screen by navigating straight to its destination id
 * rather than through an action.
 */
package app.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.SettingsFragment;

public final class SettingsContactUsListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    @Override
    public void onClick(View view) {
        // If the id is not reachable from the current graph or the fragment has no navigation
        // host, the exception is printed and the click has no effect.
        try {
            NavHostFragment.findNavController(fragment).navigate(R.id.contactUsFragment, null, null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public SettingsContactUsListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
