package app.ui;

import android.view.View;

import navigation.RouteDestination;
import navigation.SimpleAction;
import routing.FragmentRoutes;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.FragmentOnBoardingPaywall;

/**
 * Leaves the onboarding paywall for the main screen.
 */
public final class PaywallBackListener implements View.OnClickListener {

    public final FragmentOnBoardingPaywall fragment;

    @Override
    public void onClick(View view) {
        FragmentOnBoardingPaywall fragment = this.fragment;
        RouteDestination currentDestination = FragmentRoutes.controllerOf(fragment).currentDestination();
        boolean isOnboardingScreen = false;
        // The action is followed only while the paywall is the current destination. With any other
        // destination or none, for example on a repeated tap after navigating, the click does
        // nothing.
        if (currentDestination != null && currentDestination.id == R.id.fragmentOnBoardingPaywall)
            isOnboardingScreen = true;
        if (isOnboardingScreen)
            FragmentRoutes.controllerOf(fragment).follow(new SimpleAction(R.id.action_fragmentOnBoardingPaywall_to_mainFragment));
    }

    public PaywallBackListener(FragmentOnBoardingPaywall fragment) {
        this.fragment = fragment;
    }

}
