/*
 * Starts processing of the chosen gallery video: with a non-empty path it navigates using
 * ProcessVideoArgs built from that path, otherwise it prompts for a selection with a short toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.StabilizeFromGalleryFragment;

public final class StabilizeStartListener implements View.OnClickListener {

    public final StabilizeFromGalleryFragment fragment;

    @Override
    public void onClick(View view) {
        StabilizeFromGalleryFragment fragment = this.fragment;
        boolean hasPath = false;
        // videoPath must be non-null. An empty string means no video yet, so the toast
        // shows instead of navigating.
        if (fragment.getVideoPath().length() > 0)
            hasPath = true;
        if (hasPath) {
            // getVideoPath is read a second time here, so the path passed on is whatever the
            // fragment holds at that moment.
            NavHostFragment.findNavController(fragment).navigate(new ProcessVideoArgs(fragment.getVideoPath()));
        } else
            Toast.makeText(fragment.requireContext(), "Please select video", Toast.LENGTH_SHORT).show();
    }

    public StabilizeStartListener(StabilizeFromGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
