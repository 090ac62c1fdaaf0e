/*
 * PremDao_Impl implements these calls, and both block the calling thread.
 */
package premium

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface PremDao {

    /**
     * Oldest first, so the last row is the latest check.
     */
    @Query("SELECT * FROM prem_table ORDER BY id")
    fun getAll(): List<PremStatus>

    /**
     * An insert whose id already exists aborts with a constraint error.
     */
    @Insert
    fun insert(status: PremStatus)
}
