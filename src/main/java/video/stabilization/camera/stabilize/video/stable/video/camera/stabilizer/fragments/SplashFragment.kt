/*
 * Splash screen that hides the toolbar, logs an event and launches SplashInitCoroutine each time
 * it resumes. Before returning its view, it hands adController a show condition. That condition
 * checks the navigation controller and holds only while the splash destination is current.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import app.ui.SplashInitCoroutine
import analytics.logEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.App
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities.MainActivity
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.FragmentSplashBinding

class SplashFragment : BaseFragment() {
    private val binding: FragmentSplashBinding by viewBinding(CreateMethod.INFLATE)
    val app: App by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // True only while the splash screen is the current destination
        adController.setShowCondition {
            // The safe cast makes a host other than MainActivity yield false instead of crashing.
            // requireActivity still throws if the fragment is detached when the condition runs.
            val mainActivity = requireActivity() as? MainActivity
            if (mainActivity != null) {
                val navHostFragment = mainActivity.supportFragmentManager
                    .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                navHostFragment.navController.currentDestination?.id == R.id.splashFragment
            } else {
                false
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent(this, "splash_show_method")
        // Launched in the fragment's lifecycleScope rather than the view's. It starts again on
        // every resume, so the log event and this routine can run more than once per fragment
        // instance.
        lifecycleScope.launch(block = SplashInitCoroutine(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only hides the toolbar; this screen sets no title.
        viewModel.hideToolbar()
    }

}
