/*
 * Handles one of two click actions chosen by selector: with 0 it moves from the camera screen to
 * the records destination, otherwise it closes the rating dialog and then runs its onRated
 * callback.
 */
package app.ui;

import android.view.View;

import app.stabilizer.RateDialog;
import androidx.navigation.fragment.NavHostFragment;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.CameraRecordFragment;

public final class CameraRecordNavigateListener implements View.OnClickListener {

    // 0: target is a CameraRecordFragment, otherwise a RateDialog
    public final int selector;

    public final Object target;

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0:
                CameraRecordFragment fragment = (CameraRecordFragment) this.target;
                NavHostFragment.findNavController(fragment).navigate(R.id.recordsFragment, null, null);
                return;
            default:
                RateDialog rateDialog = (RateDialog) target;
                // The dismiss is requested before the callback runs, so onRated always runs after
                // the dialog has been asked to close.
                rateDialog.dismiss();
                rateDialog.onRated.invoke();
                return;
        }
    }

    public CameraRecordNavigateListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

}
