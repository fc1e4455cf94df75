package gr.dorberen.room

import androidx.room.RoomDatabase
import gr.dorberen.room.dao.KeyValueDao

/**
 * Room supplies the concrete subclass; key-value storage is reached through rmaDao.
 */
abstract class RmaDatabase : RoomDatabase() {
    abstract fun rmaDao(): KeyValueDao
}
