/*
 * Contract for listing, fetching the latest, and adding stabilized video records.
 */
package app.database

interface VideoRepository {
    fun getVideos(): List<StabilizedVideo>
    fun getLatest(): StabilizedVideo?
    fun addVideo(video: StabilizedVideo)
}
