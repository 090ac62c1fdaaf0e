/*
 * Logs a purchase tap on the onboarding paywall and starts the billing purchase flow on the
 * hosting activity.
 */
package app.ui;

import android.view.View;

import billing.BillingManager;
import analytics.AnalyticsKt;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.FragmentOnBoardingPaywall;

public final class PaywallPurchaseListener implements View.OnClickListener {

    public final FragmentOnBoardingPaywall fragment;

    @Override
    public void onClick(View view) {
        FragmentOnBoardingPaywall fragment = this.fragment;
        AnalyticsKt.logEvent(fragment, "on_boarding_paywall_click_purchase");
        // requireActivity throws IllegalStateException if the fragment is detached; the three
        // trailing arguments are fixed values passed straight to BillingManager.
        fragment.getBillingManager().launchPurchaseFlow(fragment.requireActivity(), "prem", "prem", "");
    }

    public PaywallPurchaseListener(FragmentOnBoardingPaywall fragment) {
        this.fragment = fragment;
    }
}
