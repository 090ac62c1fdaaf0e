/*
 * Sets up the onboarding pager: it hides the toolbar, puts an OnboardAdapter on the ViewPager, and
 * passes both the fragment and that same adapter to a page-change callback. The Next button gets
 * its own click handler, built with this fragment and the code 1.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapters.OnboardAdapter
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import handlers.NextClickListener
import app.ui.OnBoardingPageListener
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.FragmentOnBoardingBinding

class FragmentOnBoarding : BaseFragment() {
    val binding: FragmentOnBoardingBinding by viewBinding(CreateMethod.INFLATE)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Onboarding is drawn without the shared toolbar.
        viewModel.hideToolbar()

        val obAdapter = OnboardAdapter()
        binding.viewPager.adapter = obAdapter

        // The callback gets the adapter instance that is actually attached, so what it reads about
        // the pages matches what the pager shows.
        binding.viewPager.registerOnPageChangeCallback(
            OnBoardingPageListener(
                this,
                obAdapter
            )
        )

        binding.btnNext.setOnClickListener(NextClickListener(this, 1))
    }
}
