/*
 * Loads and shows ads for the app. loadAdUnit stores the premium flag, fetches the config on the
 * IO dispatcher and passes it to AdInitCallback. Once the network is up, the Initializer calls
 * onReInit. On AdMob, onReInit preloads an interstitial, a rewarded ad and a native ad; otherwise
 * it loads a Unity ad. Loaded ads wait in mutable fields until the show methods read them.
 * showInterstitialAd takes the splash path until splashFinished is set, and uses the cached
 * interstitial after that.
 */
package ads

import adkeys.NativeAdKey
import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import format.AdFormat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AdUnits
import types.AdType
import uan.mod.helper.LoadHelper
import uan.mod.helper.NativeAdRenderer
import uan.mod.remote.ConfigServer
import uan.mod.use.AppOpenManager
import uan.mod.use.Initializer

/**
 * The ad engine: joins the helpers of this package and uan.mod.helper. Ads are served by AdMob or,
 * when the config says so, by Unity; a premium user (loadAdUnit's flag) gets no ads, and every show
 * call still hands control back through its callback.
 */
class AdImpl(val application: Application) : AdController {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope and its other children.
     * Dispatchers.Main puts every launched block on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Every use goes through ?., so while this is null the filter, condition, test unit and config
     * lookups do nothing.
     */
    var initializer: Initializer? = Initializer(application) { onReInit() }
    val adUnits: AdUnits? get() = initializer?.config?.adUnits
    val loadHelper = LoadHelper(application)
    var interstitialAd: InterstitialAd? = null
    var rewardInter: RewardedAd? = null
    var preloadedAd: NativeAd? = null
    var openAdsDisabled = false
    var appOpenManager: AppOpenManager? = null
    override val adLoader = NativeAdRenderer()
    private var premium = false
    private var splashFinished = false
    /**
     * Only an explicit false selects Unity; a null initializer or config counts as AdMob.
     */
    private val useAdMob get() = initializer?.config?.useAdMob != false

    override fun setActivityFilter(block: (Activity) -> Boolean) {
        initializer?.activityFilter = block
    }

    override fun setShowCondition(block: () -> Boolean) {
        initializer?.showCondition = block
    }

    /**
     * Fetches the config from [configUrl], initializes the network it names and
     * sets up app-open ads; a failed fetch keeps the defaults. [premium] turns the ads off.
     */
    override suspend fun loadAdUnit(configUrl: String, premium: Boolean): Job = scope.launch {
        // Set before the fetch, so onReInit and the show methods already see it while the config
        // loads.
        this@AdImpl.premium = premium
        if (premium) openAdsDisabled = true
        // Any exception from the fetch is swallowed, and AdInitCallback then receives null.
        val config = withContext(Dispatchers.IO) { runCatching { ConfigServer.fetch(configUrl) }.getOrNull() }
        AdInitCallback(this@AdImpl, CompletableDeferred()).invoke(config)
        // Runs only after the config has been handed over, inside the same coroutine.
        OpenAdsSetup(this@AdImpl, application).setup()
    }

    /** Runs once the ad network is initialized: loads the ads of that network. */
    private fun onReInit() {
        if (premium) return
        if (useAdMob) {
            loadInterstitialAd()
            RewardInterLoader(this).load()
            preloadNativeAd()
        } else loadUnityAd()
    }

    override suspend fun loadRewardAd(testAdUnit: String) = withContext(Dispatchers.Main) {
        // A blank argument keeps the earlier test unit. Otherwise the trimmed id is stored before
        // the load starts.
        if (testAdUnit.isNotBlank()) initializer?.testAdUnit = testAdUnit.trim()
        if (useAdMob) RewardInterLoader(this@AdImpl).load() else loadUnityAd()
    }

    fun loadInterstitialAd() {
        if (premium || !useAdMob) return
        loadHelper.loadInter(adUnits?.unitFor(AdFormat.INTERSTITIAL).toString()) { ad ->
            if (ad != null) interstitialAd = ad
        }
    }

    fun loadUnityAd() = UnityRewardLoader(this).load()

    fun loadNativeAd(): Deferred<NativeAd?> {
        val result = CompletableDeferred<NativeAd?>()
        // The first native ad completes the deferred, and CompletableDeferred ignores any later
        // complete. The same deferred also goes to NativeAdLoadCallback.
        AdLoader.Builder(application, adUnits?.unitFor(AdFormat.NATIVE).toString())
            .forNativeAd { result.complete(it) }
            .withAdListener(NativeAdLoadCallback(result))
            .build()
            .loadAd(AdRequest.Builder().build())
        return result
    }

    fun preloadNativeAd() {
        if (premium || preloadedAd != null) return
        // Checked again inside the coroutine, since an earlier preload may have stored an ad by
        // the time this one runs.
        scope.launch { if (preloadedAd == null) preloadedAd = loadNativeAd().await() }
    }

    fun onSplashFinished() {
        splashFinished = true
    }

    /**
     * The first call is the splash interstitial (AdMob: SplashInterRunner, Unity: SplashUnityShower);
     * later calls show the loaded interstitial, or call [onDismiss] at once when there is none.
     */
    override suspend fun showInterstitialAd(activity: Activity, onDismiss: () -> Unit) {
        if (!splashFinished && !premium) {
            // SplashLoadCallback lets only the first load result (or the timeout) end the splash.
            val endSplash = { onSplashFinished(); onDismiss() }
            if (useAdMob) SplashInterRunner(endSplash, this, activity).run()
            else scope.launch { SplashUnityShower(activity, this@AdImpl, onDismiss).run() }
            return
        }
        onSplashFinished()
        val ad = interstitialAd
        if (ad == null || premium) return onDismiss()
        // Set before show, so that dismissal reaches onDismiss through AdDismissCallback.
        ad.fullScreenContentCallback = AdDismissCallback(this, onDismiss)
        ad.show(activity)
    }

    /** [onReward] runs after the rewarded ad, or at once when none is loaded or the user is premium. */
    override suspend fun showRewardedAd(activity: Activity, onReward: () -> Unit) {
        if (premium) return onReward()
        if (!useAdMob) {
            UnityAds.show(
                activity, initializer?.getAdUnitId(AdType.REWARD), UnityAdsShowOptions(),
                UnityShowListener(onReward, this)
            )
            return
        }
        val ad = rewardInter
        // Taken out of the field before showing, so the field no longer holds it while it shows. A
        // new load starts right after, whether or not an ad was shown.
        rewardInter = null
        // The AdMob lambda is the earned-reward listener, so onReward runs when the user earns the
        // reward.
        if (ad == null) onReward() else ad.show(activity) { onReward() }
        RewardInterLoader(this).load()
    }

    override fun showAdInFrame(activity: AppCompatActivity, frameLayout: FrameLayout, bigStyle: NativeAdKey) {
        if (premium) return
        activity.lifecycleScope.launch {
            ShowAdInFrame(this@AdImpl, frameLayout, activity, bigStyle, NativeAdKey.MEDIUM_TWO).run()
        }
    }

    fun showBannerInFrame(activity: AppCompatActivity, frameLayout: FrameLayout) {
        val banner = AdView(activity)
        banner.setAdSize(AdSize.BANNER)
        banner.adUnitId = adUnits?.unitFor(AdFormat.BANNER).toString()
        // Clears the frame first, so repeated calls leave a single banner in it.
        frameLayout.removeAllViews()
        frameLayout.addView(banner)
        banner.loadAd(AdRequest.Builder().build())
    }
}
