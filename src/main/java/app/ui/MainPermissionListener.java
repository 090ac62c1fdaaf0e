/*
 * Starts the camera from the main screen, first making sure every permission in
 * PermissionChecks.ALL is granted when the API level is 33 or lower.
 */
package app.ui;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import permissions.PermissionChecks;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.MainFragment;

public final class MainPermissionListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public void onClick(View v) {
        MainFragment fragment = this.fragment;
        // above API level 33 no permission check is made here
        if (Build.VERSION.SDK_INT <= 33) {
            FragmentActivity activity = fragment.requireActivity();
            String[] permissions = PermissionChecks.ALL;
            // hasAll receives a copy of the array, so it cannot alter the shared ALL array; if any
            // permission is missing, the request goes out with code 0 and the camera is not
            // started here.
            if (PermissionChecks.hasAll(activity, Arrays.copyOf(permissions, permissions.length)))
                fragment.startCamera();
            else
                fragment.requestPermissions(permissions, 0);
        } else
            fragment.startCamera();
    }

    public MainPermissionListener(MainFragment fragment) {
        this.fragment = fragment;
    }
}
