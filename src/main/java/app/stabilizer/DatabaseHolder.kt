/*
 * Opens the RoomDB database from a Context once, at construction.
 */
package app.stabilizer

import android.content.Context
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.database.RoomDB

class DatabaseHolder(context: Context){
    val database = RoomDB.getDatabase(context)
}
