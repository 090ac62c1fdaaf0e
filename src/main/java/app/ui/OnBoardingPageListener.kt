/*
 * Keeps the onboarding title and description in step with the pager. The first item of each
 * adapter pair becomes the title, and the second becomes the description.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import app.ui.adapters.OnboardAdapter
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.FragmentOnBoarding

class OnBoardingPageListener(
    @JvmField val boarding: FragmentOnBoarding,
    @JvmField val pages: OnboardAdapter,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        boarding.binding.titleText.setText(pages.items[position].first)
        boarding.binding.descriptionText.setText(pages.items[position].second)
    }
}
