/*
 * Loads an AppOpenAd at construction and holds at most one. On each lifecycle onStart it shows the
 * held ad over the activity that was started or resumed most recently, and otherwise it loads.
 * onStart relies on the activity callbacks having recorded currentActivity. The showing flag and
 * the full-screen callback allow one display at a time, and a new load follows every dismissal or
 * failure to show.
 */
package uan.mod.use

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import types.AdType

/**
 * Shows an app-open ad over the current activity each time the app comes to the foreground, when
 * one is loaded and the initializer's activity filter and show condition allow it.
 */
class AppOpenManager(private val application: Application, private val initializer: Initializer) :
    Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    private var showing = false

    init {
        load()
    }

    private fun load() {
        // No load happens while an unshown ad is held.
        if (appOpenAd != null) return
        AppOpenAd.load(
            application, initializer.getAdUnitId(AdType.APP_OPEN).toString(), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                // A failed load leaves appOpenAd null, so the next onStart or reload tries again.
                override fun onAdFailedToLoad(error: LoadAdError) {
                }
            })
    }

    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity ?: return
        val ad = appOpenAd
        // If anything blocks showing, the manager loads instead; load does nothing when an ad is
        // already held, for example when only the filter refused.
        if (ad == null || showing || !initializer.activityFilter(activity) || !initializer.showCondition()) {
            load()
            return
        }
        // The flag is set before show so that an onStart during display cannot show the same ad
        // again.
        showing = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = reload()
            override fun onAdFailedToShowFullScreenContent(error: AdError) = reload()
        }
        ad.show(activity)
    }

    private fun reload() {
        // The shown ad is dropped so that the load below is not skipped.
        appOpenAd = null
        showing = false
        load()
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check means that destroying an older activity leaves a newer current one in
        // place.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
