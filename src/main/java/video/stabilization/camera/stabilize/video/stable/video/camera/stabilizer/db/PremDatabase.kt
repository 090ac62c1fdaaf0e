/*
 * Provides a single Room database holding the PremStatus table and exposing PremDao, built on the
 * first getInstance call and reused after that.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import premium.PremDao
import premium.PremStatus

/**
 * The only entity is PremStatus; the schema is at version 1 and no schema file is exported.
 */
@Database(entities = [PremStatus::class], version = 1, exportSchema = false)
abstract class PremDatabase : RoomDatabase() {
    abstract fun getDao(): PremDao


    companion object {
        /**
         * Stays null until the first getInstance call; reads and writes of it happen only inside
         * the synchronized method.
         */
        private var instance: PremDatabase? = null

        /**
         * One database per process, built on the application context.
         */
        @Synchronized
        fun getInstance(context: Context): PremDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(context.applicationContext, PremDatabase::class.java, "prem_database")
                    .build()
            }
            return instance!!
        }
    }
}
