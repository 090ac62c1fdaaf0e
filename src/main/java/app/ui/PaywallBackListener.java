/*
 * Leaves the onboarding paywall for the main screen, but only while the navigation controller
 * still reports the paywall as its current destination.
 */
package app.ui;

import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.FragmentOnBoardingPaywall;

public final class PaywallBackListener implements View.OnClickListener {

    public final FragmentOnBoardingPaywall fragment;

    @Override
    public void onClick(View view) {
        FragmentOnBoardingPaywall fragment = this.fragment;
        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        boolean isOnboardingScreen = false;
        // A null destination, or any other screen after an earlier tap already navigated, skips
        // the move; the paywall-to-main action is only valid from the paywall, and the navigation
        // library throws IllegalArgumentException for an action the current destination lacks.
        if (currentDestination != null && currentDestination.getId() == R.id.fragmentOnBoardingPaywall)
            isOnboardingScreen = true;
        if (isOnboardingScreen)
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_fragmentOnBoardingPaywall_to_mainFragment));
    }

    public PaywallBackListener(FragmentOnBoardingPaywall fragment) {
        this.fragment = fragment;
    }

}
