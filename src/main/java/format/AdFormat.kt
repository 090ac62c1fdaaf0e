/*
 * These are the kinds that AdUnits maps to unit ids; AdType is another name for this enum.
 */
package format

enum class AdFormat { INTERSTITIAL, REWARD, NATIVE, BANNER, APP_OPEN }
