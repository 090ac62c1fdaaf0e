package adkeys

/**
 * Picks the native-ad style registered under it (NativeAdRenderer.styles).
 */
enum class NativeAdKey { BIG_ONE, MEDIUM_TWO }
