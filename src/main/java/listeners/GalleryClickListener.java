/*
 * On each click the target is cast to CameraRecordFragment, so any other target type throws
 * ClassCastException at click time. NavController.navigate then throws IllegalArgumentException if
 * recordsFragment cannot be reached from the current destination.
 */
package listeners;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.CameraRecordFragment;

/**
 * The latest result's thumbnail opens the records screen.
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    @Override
    public void onClick(View view) {
        CameraRecordFragment fragment = (CameraRecordFragment) this.target;
        NavHostFragment.findNavController(fragment).navigate(R.id.recordsFragment);
    }

    public GalleryClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }
}
