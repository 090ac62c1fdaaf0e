/*
 * Runs when a remote AdConfig arrives, or with null. A non-null config is merged into the
 * initializer. The stored config then starts either the AdMob or the Unity Ads SDK with its app
 * ID, and finally the deferred the caller awaits is completed.
 */
package ads

import android.content.pm.PackageManager
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Lambda
import model.AdConfig
import uan.mod.helper.InitListener
import uan.mod.helper.UnityInitListener

class AdInitCallback(private val adImpl: AdImpl, private val result: CompletableDeferred<Boolean>) :
    Lambda<Unit>(1), (AdConfig?) -> Unit {
    override fun invoke(config: AdConfig?) {
        config?.let {
            Log.d("UAN", "UAN REQUESTED AD UNITS ${System.currentTimeMillis()}")
            adImpl.initializer?.updateConfig(it)
        }
        adImpl.initializer?.let { initializer ->
            initializer.config?.run {
                if (useAdMob) {
                    try {
                        val pm = initializer.application.packageManager
                        val info = pm.getApplicationInfo(
                            initializer.application.packageName, PackageManager.GET_META_DATA
                        )

                        // The app ID goes into the manifest meta-data bundle under the AdMob key
                        // before MobileAds.initialize runs. A null metaData bundle lands in the
                        // NullPointerException branch.
                        info.metaData.putString(
                            "com.google.android.gms.ads.APPLICATION_ID", appId
                        )
                        MobileAds.initialize(
                            initializer.application, InitListener(
                                initializer.onReInit
                            )
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }

                } else {
                    // Test mode is passed as false, and both SDK paths report through listeners
                    // wrapping initializer.onReInit.
                    UnityAds.initialize(
                        initializer.application,
                        appId,
                        false,
                        UnityInitListener(initializer.onReInit)
                    )
                }
            }
            // This completes true whenever an initializer exists, even after a caught exception.
            // With no initializer the deferred is left uncompleted.
            result.complete(true)
        }
    }
}
