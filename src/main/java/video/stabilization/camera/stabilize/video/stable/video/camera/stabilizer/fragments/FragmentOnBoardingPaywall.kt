/*
 * Shows an onboarding paywall whose view comes from a view-binding delegate. Once the view exists,
 * two coroutines in the lifecycle scope collect billingManager flows. A purchased state hands off
 * to PaywallPurchaseToast and PaywallRestoreCoroutine, waits, then restarts the app. Each prices
 * emission goes to PaywallPriceUpdate.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import app.ui.PaywallBackListener
import app.ui.PaywallPriceUpdate
import app.ui.PaywallPurchaseListener
import app.ui.PaywallPurchaseToast
import app.ui.PaywallPurchaseToastAlt
import app.ui.PaywallRestoreCoroutine
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.App
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.FragmentOnBoardingPaywallBinding
import kotlin.LazyThreadSafetyMode

class FragmentOnBoardingPaywall : BaseFragment() {

    val binding: FragmentOnBoardingPaywallBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Resolves App from Koin on first access only; SYNCHRONIZED makes concurrent first reads share
     * a single lookup.
     */
    private val appLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<App>() }
    val app: App get() = appLazy.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The first read of binding inflates the layout, and the inflater and container parameters
        // are not used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.hideToolbar()

        lifecycleScope.launch {
            // Collection lasts until lifecycleScope is cancelled, and every emission, including a
            // repeated true, re-enters this block.
            billingManager.isPurchased.collect { isPurchased ->
                if (isPurchased) {
                    withContext(Dispatchers.Main) {
                        PaywallPurchaseToast(this@FragmentOnBoardingPaywall).invoke(this)
                    }

                    // Runs as a separate child on the IO dispatcher, so the restore work does not
                    // block this collector.
                    lifecycleScope.launch(Dispatchers.IO) {
                        PaywallRestoreCoroutine(this@FragmentOnBoardingPaywall).invoke(this)
                    }

                    // Suspends 2800 ms so the toast and restore coroutine can run before the
                    // restart below.
                    delay(2800)

                    // Relaunch the app from its launcher activity and end the current process
                    val pm: PackageManager = requireActivity().packageManager
                    val mStartActivity = pm.getLaunchIntentForPackage(
                        requireActivity().packageName
                    )
                    // Builds an intent that clears the task and starts the launcher component as
                    // its new root; the !! throws if the package has no launch intent.
                    val mainIntent = Intent.makeRestartActivityTask(mStartActivity!!.component)
                    startActivity(mainIntent)

                    // Ends the whole process, so the restarted activity comes up in a fresh one.
                    Runtime.getRuntime().exit(0)

                    try {
                        lifecycleScope.launch(Dispatchers.Main) {
                            PaywallPurchaseToastAlt(this@FragmentOnBoardingPaywall).invoke(this)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        lifecycleScope.launch {
            billingManager.prices.collect { prices ->
                if (isAdded && view != null) {
                    withContext(Dispatchers.Main) {
                        PaywallPriceUpdate(prices, this@FragmentOnBoardingPaywall).invoke(this)
                    }
                }
            }
        }

        binding.btnClose.setOnClickListener(PaywallBackListener(this))


        binding.btnPurchase.setOnClickListener(PaywallPurchaseListener(this))


    }
}
