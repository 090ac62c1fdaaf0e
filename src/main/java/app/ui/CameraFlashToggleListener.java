package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.stabilizer.RateDialog;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.CameraRecordFragment;

/**
 * Toggles the torch on the record screen. With a non-zero selector it sets a rating of four
 * instead.
 */
public final class CameraFlashToggleListener implements View.OnClickListener {

    // 0: target is a CameraRecordFragment, otherwise a RateDialog
    public final int selector;

    public final Object target;

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0:
                CameraRecordFragment fragment = (CameraRecordFragment) this.target;
                // the torch is switched on only when its state is currently reported as 0
                boolean enableTorch = false;
                Camera camera = fragment.camera;
                // Any link from the camera to the torch state may be null. Any null leaves
                // enableTorch false, which requests torch off.
                if (camera != null) {
                    CameraInfo cameraInfo = camera.getCameraInfo();
                    if (cameraInfo != null) {
                        LiveData<Integer> torchState = cameraInfo.getTorchState();
                        if (torchState != null) {
                            Integer t = torchState.getValue();
                            if (t != null && t == 0)
                                enableTorch = true;
                        }
                    }
                }
                // The camera is read again here. With no camera or no controls, nothing is
                // sent to the camera.
                Camera camera2 = fragment.camera;
                if (camera2 != null) {
                    CameraControl cameraControl = camera2.getCameraControl();
                    if (cameraControl != null)
                        cameraControl.enableTorch(enableTorch);
                }
                // The icon follows the requested state even when no control call was made.
                fragment.getBinding().btnFlash.setImageResource(enableTorch ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
                return;

            default:
                RateDialog rateDialog = (RateDialog) target;
                rateDialog.rating = 4;
                rateDialog.updateStars();
                break;
        }
    }

    public CameraFlashToggleListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

}
