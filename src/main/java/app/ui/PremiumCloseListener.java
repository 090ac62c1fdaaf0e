package app.ui;

import android.view.View;

import helpers.ViewBindings;
import routing.FragmentRoutes;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment;

/**
 * Logs the close tap, then navigates back from the premium screen.
 */
public final class PremiumCloseListener implements View.OnClickListener {

    public final PremiumFragment fragment;

    @Override
    public void onClick(View v) {
        PremiumFragment fragment = this.fragment;
        ViewBindings.logEvent(fragment, "paywall_btn_close");
        FragmentRoutes.controllerOf(fragment).back();
    }

    public PremiumCloseListener(PremiumFragment fragment) {
        this.fragment = fragment;
    }
}
