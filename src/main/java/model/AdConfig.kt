/*
 * Every field has a default, so AdConfig() builds a config with no ad units.
 */
package model

import format.AdFormat

/**
 * The remote ad config: which network serves the ads, its app id and the ad unit of each format.
 */
class AdConfig(
    val useAdMob: Boolean = true,
    val appId: String = "",
    val adUnits: AdUnits = AdUnits(),
)

class AdUnits(private val ids: Map<AdFormat, String> = emptyMap()) {
    /**
     * Returns null for any format that the map lacks.
     */
    fun unitFor(format: AdFormat): String? = ids[format]
}
