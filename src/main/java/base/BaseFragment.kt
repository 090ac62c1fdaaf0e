/*
 * A base Fragment whose dependencies are lazy Koin delegates, resolved on first read. The view
 * model is scoped to the host activity, so sibling fragments share one instance.
 */
package base

import ads.AdController
import analytics.Analytics
import androidx.fragment.app.Fragment
import app.stabilizer.PreferenceStore
import billing.BillingManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.ViewModelImpl

/**
 * What every screen shares: the activity's view model (the toolbar's state), the ad engine,
 * billing and the saved preferences, all from Koin.
 */
open class BaseFragment : Fragment() {
    val viewModel: ViewModelImpl by activityViewModel()
    val adController: AdController by inject()
    val billingManager: BillingManager by inject()
    val preferenceStore: PreferenceStore by inject()

    /**
     * Builds a new wrapper on every call.
     */
    fun analytics() = Analytics(this)
}
