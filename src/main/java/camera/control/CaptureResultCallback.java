/*
 * Completes the pending Camera2Control completer when a capture result's request tag map holds a
 * Camera2CameraControl entry equal to that completer's hash, as getConfig tagged it.
 */
package camera.control;

import android.hardware.camera2.TotalCaptureResult;

import camerainternal.CameraControlImpl;

import cameracore.RequestTags;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultCallback implements CameraControlImpl.CaptureResultListener {
    public final Camera2Control control;

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        Camera2Control camera2Control = control;
        CallbackToFutureAdapter.Completer<Void> completer = null;
        // Completes the pending request once a result tagged with its completer's hash arrives.
        if(camera2Control.completer != null) {
            Object tag = totalCaptureResult.getRequest().getTag();
            if(tag instanceof RequestTags) {
                Integer num = (Integer) ((RequestTags) tag).tagMap.get("Camera2CameraControl");
                // A result for an older request carries the old hash and is ignored; for example,
                // a tag of 17 against a completer hashing to 42 leaves the completer pending.
                if(num != null && num.equals(camera2Control.completer.hashCode())) {
                    completer = camera2Control.completer;
                    // The field is cleared before set is called, so later results carrying the
                    // same tag find no completer and cannot complete it again.
                    camera2Control.completer = null;
                }
            }
        }
        if(completer != null) {
            completer.set(null);
        }
        return false;
    }

    public CaptureResultCallback(Camera2Control camera2Control) {
        this.control = camera2Control;
    }
}
