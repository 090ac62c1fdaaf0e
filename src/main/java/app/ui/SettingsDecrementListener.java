/*
 * Steps the stabilization level down by one in a wrapping range of 0 to 2, then lets the fragment
 * apply the new level.
 */
package app.ui;

import android.view.View;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.SettingsFragment;

public final class SettingsDecrementListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    @Override
    public void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        int previousMode = fragment.levelIndex;
        // Zero or any negative value wraps to 2, so 1 becomes 0 and 0 becomes 2.
        if (previousMode <= 0)
            fragment.levelIndex = 2;
        else
            fragment.levelIndex = (previousMode - 1);
        fragment.updateStabilizationLevel();
    }

    public SettingsDecrementListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
