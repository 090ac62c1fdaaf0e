package app.ui;

import android.view.View;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.StabilizeFromGalleryFragment;

/**
 * Opens the system content picker limited to video MIME types.
 */
public final class PickVideoListener implements View.OnClickListener {

    public final StabilizeFromGalleryFragment fragment;

    @Override
    public void onClick(View view) {
        // The chosen video comes back through galleryLauncher's result callback, not here.
        fragment.galleryLauncher.launch("video/*", null);
    }

    public PickVideoListener(StabilizeFromGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
