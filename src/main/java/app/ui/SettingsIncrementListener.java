/*
 * Steps the stabilization level up by one in a wrapping range of 0 to 2, then lets the fragment
 * apply the new level.
 */
package app.ui;

import android.view.View;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.SettingsFragment;

public final class SettingsIncrementListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    @Override
    public void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        int previousMode = fragment.levelIndex;
        // 2 or anything larger wraps to 0, so 1 becomes 2 and 2 becomes 0.
        if (previousMode >= 2)
            fragment.levelIndex = 0;
        else
            fragment.levelIndex = (previousMode + 1);
        fragment.updateStabilizationLevel();
    }

    public SettingsIncrementListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

}
