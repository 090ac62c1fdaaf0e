/*
 * Observes the view model's route LiveData and restyles the shared toolbar on each emission. Each
 * Back or Menu route replaces the action button's click listener, so only the latest route's
 * action stays active. The premium button navigates on each click through the same nav host.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities

import android.view.View
import androidx.core.view.isGone
import androidx.navigation.Navigation
import navigation.Route
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R

/**
 * Makes the toolbar follow the route that the screens set: the title, and the action button that
 * goes up (Back) or opens the settings (Menu); Hidden hides the toolbar.
 */
fun observeToolbarRoute(activity: MainActivity) {
    val binding = activity.binding
    // The activity is the lifecycle owner, so updates pause while it is stopped and end when it is
    // destroyed.
    activity.viewModel.route.observe(activity) { route ->
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // A Hidden route only toggles visibility, so when it shows the toolbar, the title and
        // button stay as the previous route set them.
        when (route) {
            is Route.Hidden -> binding.toolbar.isGone = route.hidden
            is Route.Back -> {
                // The toolbar is shown again here in case an earlier Hidden route hid it.
                binding.toolbar.isGone = false
                binding.toolbarTitle.text = route.title
                binding.toolbarActionBtn.setImageResource(R.drawable.ic_back)
                // navigateUp returns to the parent destination of the current screen.
                binding.toolbarActionBtn.setOnClickListener { navController.navigateUp() }
            }
            is Route.Menu -> {
                binding.toolbar.isGone = false
                binding.toolbarTitle.text = route.title
                binding.toolbarActionBtn.setImageResource(R.drawable.ic_menu)
                binding.toolbarActionBtn.setOnClickListener { navController.navigate(R.id.settingsFragment) }
            }
        }
    }
}

/**
 * The toolbar's premium button opens the premium screen.
 */
class PremiumClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The controller is looked up at click time, so the click uses the nav host as it is then.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.premiumFragment)
    }
}
