/*
 * Hosts the navigation graph and toolbar, and decides what the back button does. Leaving the main
 * screen counts exits in private preferences and may show a rating dialog before finishing.
 * Leaving the success screen returns to the main screen, possibly through the rating dialog first,
 * and every other screen uses default back handling. On creation it starts a toolbar route
 * observer and hides the premium button once a background purchase check reports an active
 * purchase.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.stabilizer.RateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.App
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.R
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.ActivityMainBinding
import viewmodel.ViewModelImpl

class MainActivity : AppCompatActivity() {

    val binding: ActivityMainBinding by viewBinding(CreateMethod.INFLATE)

    val viewModel by viewModel<ViewModelImpl>()

    /**
     * The App instance is resolved from Koin only on first access, under a lock, so the startup
     * purchase check is what triggers the lookup.
     */
    private val appLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<App>()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val destination = navController.currentDestination
        if (destination?.id == R.id.mainFragment) {
            val sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE)
            sharedPreferences.edit {
                // The counter is incremented before it is read back below, so only even-numbered
                // exits reach the dialog branch; for example, the third exit stores 3, 3 % 2 is 1,
                // and the activity finishes directly.
                putInt("reqs", sharedPreferences.getInt("reqs", 0) + 1)
            }
            // Every second exit from the main screen offers the rating dialog until the app is rated
            if (sharedPreferences.getInt("reqs", 0) % 2 == 0 && !(sharedPreferences.getBoolean(
                    "rated", false))
            ) {
                // The dialog is handed finish() as its callback instead of the activity finishing
                // here.
                RateDialog(
                    this, { finish() }, navController
                ).show()
            } else {
                finish()
                return
            }
        } else {
            val destination = navController.currentDestination
            if (destination?.id == R.id.successFragment) {
                val sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE)
                // Unrated users get the dialog with navigation to the main screen as its callback,
                // while rated users go there directly, so back from this screen never returns to
                // the previous one.
                if (!sharedPreferences.getBoolean("rated", false)){
                    RateDialog(
                        this, {navController.navigate(R.id.mainFragment)}, navController
                    ).show()
                }else navController.navigate(R.id.mainFragment)
            }else {
                // Any other destination falls back to the default activity back handling.
                super.onBackPressed()
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        lifecycleScope.launch {
            observeToolbarRoute(this@MainActivity)
        }

        binding.toolbarPremBtn.setOnClickListener(PremiumClickListener(this))
        lifecycleScope.launch{
            // The purchase check runs on the IO dispatcher, and the visibility change happens back
            // on the main thread because lifecycleScope dispatches on Main.
            val hasPurchase = withContext(Dispatchers.IO) {
                appLazy.value.hasActivePurchase()
            }
            binding.toolbarPremBtn.isGone = hasPurchase
        }
        }
}
