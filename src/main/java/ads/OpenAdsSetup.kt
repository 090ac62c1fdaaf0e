/*
 * Creates the app-open ad manager at most once, and only when open ads are not disabled and an
 * initializer exists. The manager is then hooked into both the activity lifecycle callbacks and
 * the process lifecycle.
 */
package ads

import android.app.Application
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import uan.mod.use.AppOpenManager

class OpenAdsSetup(private val adImpl: AdImpl, private val application: Application) {
    fun setup() {
        if (!adImpl.openAdsDisabled) {
            adImpl.initializer?.apply {
                if (adImpl.appOpenManager == null) {
                    adImpl.appOpenManager = AppOpenManager(this@OpenAdsSetup.application, this)
                    // Unregistering and removing before adding keeps the manager from being
                    // registered twice with either lifecycle.
                    this@OpenAdsSetup.application.unregisterActivityLifecycleCallbacks(adImpl.appOpenManager)
                    this@OpenAdsSetup.application.registerActivityLifecycleCallbacks(adImpl.appOpenManager)
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(adImpl.appOpenManager!!)
                    ProcessLifecycleOwner.get().lifecycle.addObserver(adImpl.appOpenManager!!)
                    Log.d("Info", "Open ads initialization")
                }
            }
        }
    }
}
