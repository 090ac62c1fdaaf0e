/*
 * Application entry point that starts Koin dependency injection, opens the premium database, then
 * starts ad loading and purchase tracking. Ad setup runs on GlobalScope: it reads the ad units
 * asset, requests a reward ad, then loads the remote config using the stored premium flag. Native
 * ad styles are registered synchronously during onCreate. Purchase updates from the billing
 * manager flow into PurchaseFilter, which writes PremStatus rows that hasActivePurchase later
 * reads. For those rows to be written and read, premiumState must be assigned before either
 * coroutine is launched.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer

import adkeys.NativeAdKey
import ads.AdController
import adstyles.NativeAdStyle
import android.app.Application
import android.content.Context
import billing.BillingManager
import modules.AppModules.analyticsModule
import modules.AppModules.appModule
import modules.AppModules.engineModule
import modules.AppModules.repositoryModule
import modules.BillingModules.billingModule
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.logger.Level
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import premium.PremDao
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.db.PremDatabase

class App : Application() {

    /**
     * Resolved from Koin on first access, so touching adManager before startKoin runs in onCreate
     * would fail.
     */
    private val adManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AdController>() }
    private val billingRepositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<BillingManager>() }

    /**
     * Null until onCreate assigns the DAO; while null, hasActivePurchase returns false and
     * PurchaseFilter skips the insert.
     */
    var premiumState: PremDao? = null
    /**
     * Holds the job returned by loadAdUnit once the background config fetch finishes; null until
     * then.
     */
    var adConfig: Job? = null
    val adManager get() = adManagerLazy.value

    /**
     * SupervisorJob keeps one failed child, such as an insert launched by PurchaseFilter, from
     * cancelling the others.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun hasActivePurchase(): Boolean {
        // Only the last row from getAll decides; an empty table or a null premiumState yields
        // false.
        return premiumState?.getAll()?.takeIf { it.isNotEmpty() }?.last()?.hasActive == true
    }

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@App)
            modules(
                appModule,
                engineModule,
                repositoryModule,
                analyticsModule,
                billingModule
            )
        }

        val db = PremDatabase.getInstance(applicationContext)
        premiumState = db.getDao()

        // Steps run in sequence: the asset is read, loadRewardAd returns, and only then does the
        // config fetch start.
        GlobalScope.launch {
            adManager.loadRewardAd(
                readAsset(this@App, "adunits.txt")
            )
            adConfig = fetchRemoteConfig(this@App)
        }

        // Clears any previously registered native styles and replaces them with exactly these two
        // layouts.
        adManager.adLoader.apply {
            styles.clear()
            styles.addAll(
                listOf(
                    NativeAdStyle(
                        NativeAdKey.BIG_ONE,
                        R.layout.ad_layout_big,
                        R.id.unifiedNativeAdView,
                        R.id.ad_media,
                        R.id.ad_headline,
                        R.id.ad_body,
                        R.id.ad_call_to_action,
                        0,
                        R.id.ad_icon
                    ),
                    NativeAdStyle(
                        NativeAdKey.MEDIUM_TWO,
                        R.layout.native_ad_medium,
                        R.id.nativeAdView,
                        R.id.media,
                        R.id.headline,
                        R.id.body,
                        R.id.btn_action,
                        0,
                        0
                    )
                )
            )
        }

        // Collects on the main dispatcher, handing every emitted purchase list to one
        // PurchaseFilter instance.
        appScope.launch {
            billingRepositoryLazy.value
                .purchases
                .collect(PurchaseFilter(this@App))
        }
    }

    private suspend fun fetchRemoteConfig(context: App): Job {
        val manager = context.adManager
        // The DAO query runs on the IO dispatcher, and its result is fixed before the config
        // request is made.
        val premium = withContext(Dispatchers.IO) { context.hasActivePurchase() }
        return manager.loadAdUnit("https://config.example/work/app-config", premium)
    }

    // Returns the first line of the asset followed by a newline, or an empty string if it cannot be read.
    private fun readAsset(context: Context, filename: String): String {
        var result = ""
        try {
            val stringBuilder = StringBuilder()
            // If assets.open throws, for example on a missing file, the outer catch leaves result
            // empty.
            val stream = context.assets.open(filename)
            val reader = BufferedReader(InputStreamReader(stream))
            // A read error becomes an empty line, so the else branch returns just a newline.
            val line = try {
                reader.readLine()
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
            if (line == null) {
                stream.close()
            } else {
                result = stringBuilder.append(line).append("\n").toString()
                stream.close()
            }
        } catch (e: Exception) {
        }
        return result
    }
}
