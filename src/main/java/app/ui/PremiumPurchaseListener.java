/*
 * Logs a purchase tap on the premium screen and starts the billing purchase flow on the hosting
 * activity, with the same fixed arguments as the onboarding paywall's purchase button.
 */
package app.ui;

import android.view.View;

import billing.BillingManager;
import analytics.AnalyticsKt;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.PremiumFragment;

public final class PremiumPurchaseListener implements View.OnClickListener {

    public final PremiumFragment fragment;

    @Override
    public void onClick(View view) {
        PremiumFragment fragment = this.fragment;
        AnalyticsKt.logEvent(fragment, "paywall_btn_purchase");
        fragment.getBillingManager().launchPurchaseFlow(fragment.requireActivity(), "prem", "prem", "");
    }

    public PremiumPurchaseListener(PremiumFragment fragment) {
        this.fragment = fragment;
    }
}
