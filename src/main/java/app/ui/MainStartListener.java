/*
 * Each click builds a fresh GalleryPermissionTask for the main fragment and asks it for gallery
 * access, so no task object is shared between clicks.
 */
package app.ui;

import android.view.View;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.GalleryPermissionTask;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.MainFragment;

public final class MainStartListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public void onClick(View view) {
        new GalleryPermissionTask(fragment).requestGalleryAccess();
    }

    public MainStartListener(MainFragment fragment) {
        this.fragment = fragment;
    }

}
