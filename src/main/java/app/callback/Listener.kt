package app.callback

/**
 * onProgress takes the percent done (0-100); onLoaded the output path on success, onError the
 * failure message.
 */
interface Listener {
    fun onProgress(progress: Int)
    fun onError(error: String)
    fun onLoaded(outputPath: String)
}
