package app.ui;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.StabilizeFromGalleryFragment;

/**
 * Opens the system content picker limited to video MIME types.
 */
public final class PickVideoListener implements View.OnClickListener {

    public final StabilizeFromGalleryFragment fragment;

    @Override
    public void onClick(View view) {
        StabilizeFromGalleryFragment fragment = this.fragment;
        ActivityResultLauncher<String> activityResultLauncher = fragment.galleryLauncher;
        // The chosen video comes back through galleryLauncher's result callback, not here.
        activityResultLauncher.launch("video/*", null);
    }

    public PickVideoListener(StabilizeFromGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
