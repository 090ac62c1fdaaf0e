package app.ui;

import android.view.View;

import navigation.SimpleAction;
import routing.FragmentRoutes;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.MainFragment;

/**
 * Opens the records list from the main screen through its declared navigation action.
 */
public final class MainRecordsNavigateListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public void onClick(View view) {
        MainFragment fragment = this.fragment;
        FragmentRoutes.controllerOf(fragment).follow(new SimpleAction(R.id.action_mainFragment_to_recordsFragment));
    }

    public MainRecordsNavigateListener(MainFragment fragment) {
        this.fragment = fragment;
    }
}
