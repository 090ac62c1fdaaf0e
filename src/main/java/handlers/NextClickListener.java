/*
 * On each click the target is cast to FragmentOnBoarding, so any other target type throws
 * ClassCastException at click time. The click then moves the pager one page forward. Only when the
 * adapter is missing or there is no next page does it navigate to the paywall.
 */
package handlers;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R;
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.FragmentOnBoarding;

/**
 * Turns to the next onboarding page; from the last page it opens the onboarding paywall.
 */
public final class NextClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    @Override
    public void onClick(View view) {
        FragmentOnBoarding fragment = (FragmentOnBoarding) this.target;
        ViewPager2 pager = fragment.getBinding().viewPager;
        // For example, with three pages and current item 2, next is 3, which is not less than 3,
        // so the click opens the paywall instead of paging.
        int next = pager.getCurrentItem() + 1;
        if (pager.getAdapter() != null && next < pager.getAdapter().getItemCount())
            pager.setCurrentItem(next);
        else
            NavHostFragment.findNavController(fragment).navigate(R.id.fragmentOnBoardingPaywall);
    }

    public NextClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }
}
