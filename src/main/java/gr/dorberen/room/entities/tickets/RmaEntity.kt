package gr.dorberen.room.entities.tickets

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row of the bet tracker's key-value table.
 */
@Entity(tableName = "_ionickv", indices = [Index(value = ["key"], unique = true)])
data class RmaEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "key") val key: String,
    @ColumnInfo(name = "value") val value: String?
)
