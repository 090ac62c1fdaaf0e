package premium

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per purchase check: whether a purchase was active, and when (epoch milliseconds).
 */
@Entity(tableName = "prem_table")
data class PremStatus(
    @PrimaryKey val id: Int? = null,
    @ColumnInfo(name = "isPrem") val hasActive: Boolean,
    @ColumnInfo(name = "time") val updatedAt: Long
)
