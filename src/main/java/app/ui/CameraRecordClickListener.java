/*
 * Handles one of two click actions chosen by selector: with 0 it leaves the camera screen by
 * popping the fragment's navigation back stack, otherwise it sets the rating dialog to three stars
 * and redraws them.
 */
package app.ui;

import android.view.View;

import app.stabilizer.RateDialog;
import androidx.navigation.fragment.NavHostFragment;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.CameraRecordFragment;

public final class CameraRecordClickListener implements View.OnClickListener {

    // 0: target is a CameraRecordFragment, otherwise a RateDialog
    public final int selector;

    /**
     * Cast in onClick to the type that selector picks, so a mismatched pair throws
     * ClassCastException on the first click.
     */
    public final Object target;

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0:
                CameraRecordFragment fragment = (CameraRecordFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            default:
                RateDialog rateDialog = (RateDialog) target;
                rateDialog.rating = 3;
                rateDialog.updateStars();
                break;
        }
    }

    public CameraRecordClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }
}
