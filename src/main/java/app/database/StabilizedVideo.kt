/*
 * Immutable record of one stabilized video: optional id, record time and result path.
 */
package app.database

data class StabilizedVideo(
    val id: Int?,
    val recordTime: Long,
    val resultPath: String
)
