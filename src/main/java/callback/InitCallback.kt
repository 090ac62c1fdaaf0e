/*
 * A single-method functional interface, so a Kotlin lambda can stand in for it.
 */
package callback

/**
 * Told when an ad network has finished initializing.
 */
fun interface InitCallback {
    fun onInitialized()
}
