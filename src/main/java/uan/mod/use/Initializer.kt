/*
 * Holds the ad config, which starts as the defaults of AdConfig(), and the app-open rules.
 * getAdUnitId returns the config's unit for the type, otherwise testAdUnit, and null if neither is
 * set.
 */
package uan.mod.use

import android.app.Activity
import android.app.Application
import callback.InitCallback
import model.AdConfig
import types.AdType

/**
 * Holds the ad config (defaults until a fetched one replaces it) and the rules for app-open ads.
 */
class Initializer(val application: Application, val onReInit: InitCallback) {
    /**
     * If config is set to null, every lookup falls back to testAdUnit.
     */
    var config: AdConfig? = AdConfig()

    /** The unit given to loadRewardAd; it serves where the config names none. */
    var testAdUnit: String? = null
    /**
     * By default every activity is allowed and ads are always shown.
     */
    var activityFilter: (Activity) -> Boolean = { true }
    var showCondition: () -> Boolean = { true }

    fun updateConfig(config: AdConfig) {
        this.config = config
    }

    fun getAdUnitId(type: AdType): String? = config?.adUnits?.unitFor(type) ?: testAdUnit
}
