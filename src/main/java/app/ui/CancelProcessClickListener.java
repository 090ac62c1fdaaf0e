/*
 * Cancels the native FFmpeg work through mobile-ffmpeg and then leaves the processing screen by
 * popping the navigation back stack.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.arthenica.mobileffmpeg.Config;
import androidx.navigation.fragment.NavHostFragment;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.ProcessVideoFragment;

public final class CancelProcessClickListener implements View.OnClickListener {

    public final ProcessVideoFragment fragment;

    @Override
    public void onClick(View view) {
        Fragment fragment = this.fragment;
        // A detached fragment has no navigation controller to find, so clicks after detaching do
        // nothing at all, not even the cancel.
        if (fragment.isAdded()) {
            Config.nativeFFmpegCancel(0L);
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }

    public CancelProcessClickListener(ProcessVideoFragment fragment) {
        this.fragment = fragment;
    }
}
