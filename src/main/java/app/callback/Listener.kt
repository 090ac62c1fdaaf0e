package app.callback

/**
 * onLoaded takes a String index, unlike the Int position in onPageSelected.
 */
interface Listener {
    fun onPageSelected(position: Int)
    fun onError(error: String)
    fun onLoaded(index: String)
}
