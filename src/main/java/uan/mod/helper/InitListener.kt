/*
 * Adapts the Mobile Ads initialization callback to InitCallback. onInitialized fires on
 * completion, whatever adapter statuses status reports.
 */
package uan.mod.helper

import callback.InitCallback
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitListener(private val callback: InitCallback) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        callback.onInitialized()
    }
}
