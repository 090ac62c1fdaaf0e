/*
 * Moves from the main screen to the records list through the navigation action declared for the
 * main fragment.
 */
package app.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.MainFragment;

public final class MainRecordsNavigateListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public void onClick(View view) {
        // Navigating by action id needs the current destination to own that action; from elsewhere
        // the navigation library throws IllegalArgumentException.
        NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_mainFragment_to_recordsFragment));
    }

    public MainRecordsNavigateListener(MainFragment fragment) {
        this.fragment = fragment;
    }
}
