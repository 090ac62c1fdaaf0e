package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.db

import androidx.room.Database
import androidx.room.RoomDatabase
import premium.PremDao

/**
 * Schema version 1; exportSchema is off, so no schema file is written.
 */
@Database(entities = [PremDate::class], version = 1, exportSchema = false)
abstract class PremDatabase : RoomDatabase() {
    abstract fun getDao(): PremDao


    companion object {
        private var instance: PremDatabase? = null
    }
}
