/*
 * Logs a close tap on the premium screen, then pops the navigation back stack to return to the
 * screen that opened it.
 */
package app.ui;

import android.view.View;

import analytics.AnalyticsKt;
import androidx.navigation.fragment.NavHostFragment;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment;

public final class PremiumCloseListener implements View.OnClickListener {

    public final PremiumFragment fragment;

    @Override
    public void onClick(View v) {
        PremiumFragment fragment = this.fragment;
        AnalyticsKt.logEvent(fragment, "paywall_btn_close");
        // The event is logged first, so it is recorded even when the pop finds nothing to return
        // to.
        NavHostFragment.findNavController(fragment).popBackStack();
    }

    public PremiumCloseListener(PremiumFragment fragment) {
        this.fragment = fragment;
    }
}
