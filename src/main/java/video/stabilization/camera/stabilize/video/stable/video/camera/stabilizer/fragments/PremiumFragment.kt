/*
 * Shows a paywall screen, logs that it opened and hands the close, purchase and restore buttons to
 * listener objects that take this fragment. Two coroutines tied to the fragment's lifecycle watch
 * the billing manager. One pushes each price update into the view. The other reacts to a purchased
 * state by showing a toast, starting a restore job, waiting, then relaunching the launcher
 * activity and ending the process.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import analytics.logEvent
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import app.ui.PremiumCloseListener
import app.ui.PremiumPurchaseListener
import app.ui.PremiumPurchaseToast
import app.ui.PremiumPurchaseToastAlt
import app.ui.PremiumRestoreCoroutine
import app.ui.PremiumRestoreListener
import app.ui.setPrices
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.App
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.FragmentPremiumBinding

class PremiumFragment : BaseFragment() {

    val binding: FragmentPremiumBinding by viewBinding(CreateMethod.INFLATE)
    val app: App by inject()

    /**
     * The binding delegate inflates the layout itself, so the inflater and container arguments go
     * unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics().logOpen()

        logEvent(this, "new_paywall_opened")

        lifecycleScope.launch {
            // The flow is collected for as long as lifecycleScope lives, so every true value calls
            // restartApp, and each false value is ignored.
            billingManager.isPurchased.collect {
                if (it) {
                    restartApp()
                }
            }
        }

        lifecycleScope.launch {
            billingManager.prices.collect {
                // Prices are applied only while the fragment is added and a view exists.
                if(isAdded && view != null) {
                    // setPrices writes into views, so it runs on the main thread whatever
                    // dispatcher the flow emits on.
                    withContext(Dispatchers.Main) {
                        setPrices(it, this@PremiumFragment)
                    }
                }
            }
        }

        binding.btnClose.setOnClickListener(PremiumCloseListener(this))

        binding.btnPurchase.setOnClickListener(PremiumPurchaseListener(this))

        binding.btnRestorePurchases.setOnClickListener(PremiumRestoreListener(this))
    }

    suspend fun restartApp() {
        withContext(Dispatchers.Main) {
            PremiumPurchaseToast(this@PremiumFragment).invoke(this)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            PremiumRestoreCoroutine(this@PremiumFragment).invoke(this)
        }
        // Waits 2800 ms so the toast can show and the restore job can run before the process is
        // ended.
        delay(2800L)

        // Relaunch the app from its launcher activity and end the current process
        val pm = requireActivity().packageManager
        val mStartActivity = pm.getLaunchIntentForPackage(requireActivity().packageName)
        // Clears the current task and makes the launcher activity its new root; the !! throws if
        // the package has no launch intent.
        val mainIntent = Intent.makeRestartActivityTask(mStartActivity!!.component)
        startActivity(mainIntent)
        Runtime.getRuntime().exit(0)

        try {
            lifecycleScope.launch(Dispatchers.Main) {
                PremiumPurchaseToastAlt(this@PremiumFragment).invoke(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
