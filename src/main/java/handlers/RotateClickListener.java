/*
 * On each click the target is cast to CameraRecordFragment. The click toggles the fragment's
 * camera selector and rebinds the camera so that the change takes effect.
 */
package handlers;

import android.view.View;
import androidx.camera.core.CameraSelector;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.CameraRecordFragment;

/**
 * Switches between the back and the front camera and binds the camera again; not while recording.
 */
public final class RotateClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    @Override
    public void onClick(View view) {
        CameraRecordFragment fragment = (CameraRecordFragment) this.target;
        // The click returns before touching the selector, so a click during recording changes
        // nothing.
        if (fragment.isRecording())
            return;
        // The comparison is by identity with the DEFAULT_BACK_CAMERA constant, so any other
        // selector, front or custom, switches to the back camera.
        if (fragment.getCameraSelector() == CameraSelector.DEFAULT_BACK_CAMERA)
            fragment.setCameraSelector(CameraSelector.DEFAULT_FRONT_CAMERA);
        else
            fragment.setCameraSelector(CameraSelector.DEFAULT_BACK_CAMERA);
        // The rebind comes after the new selector is stored, so the camera that gets bound is the
        // new one.
        fragment.bindCamera();
    }

    public RotateClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }
}
