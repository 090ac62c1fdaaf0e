package app.ui;

import android.view.View;
import android.widget.Toast;

import navigation.RouteController;
import routing.FragmentRoutes;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.StabilizeFromGalleryFragment;

/**
 * Moves to processing with the selected video path, or asks the user to pick a video first.
 */
public final class StabilizeStartListener implements View.OnClickListener {

    public final StabilizeFromGalleryFragment fragment;

    @Override
    public void onClick(View view) {
        StabilizeFromGalleryFragment fragment = this.fragment;
        boolean hasPath = false;
        // selectedVideoPath must be non-null. An empty string means no video yet, so the toast
        // shows instead of navigating.
        if (fragment.selectedVideoPath.length() > 0)
            hasPath = true;
        if (hasPath) {
            RouteController navController = FragmentRoutes.controllerOf(fragment);
            String path = fragment.selectedVideoPath;

            navController.follow(new ProcessVideoArgs(path));
        } else
            Toast.makeText(fragment.requireContext(), "Please select video", 0).show();
    }

    public StabilizeStartListener(StabilizeFromGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
