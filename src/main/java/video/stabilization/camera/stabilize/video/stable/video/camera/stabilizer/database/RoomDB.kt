/*
 * Supplies one lazily built Room database for the video repository DAO, creating it on the first
 * call to getDatabase and returning the same object afterwards; the method is synchronized, so
 * concurrent first calls build only one instance.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.VideoRepository

abstract class RoomDB : RoomDatabase() {
    abstract fun getDao(): VideoRepository

    companion object {
        private var instance: RoomDB? = null

        @Synchronized
        fun getDatabase(context: Context): RoomDB {
            if (instance == null) {
                // The application context is used so the cached database never holds an Activity;
                // with fallbackToDestructiveMigration, a schema version change with no matching
                // migration drops and recreates the tables, losing stored rows.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    RoomDB::class.java,
                    "vid_stab_cam_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }
    }
}
