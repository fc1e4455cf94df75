package gr.dorberen.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import gr.dorberen.room.dao.KeyValueDao

/**
 * Room supplies the concrete subclass; key-value storage is reached through rmaDao.
 */
abstract class RmaDatabase : RoomDatabase() {
    abstract fun rmaDao(): KeyValueDao

    companion object {
        @Volatile
        private var instance: RmaDatabase? = null

        /**
         * One database per process over the file the bet tracker's web page keeps its state in.
         */
        fun getDatabase(context: Context): RmaDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, RmaDatabase::class.java, "_ionicstorage")
                    .build().also { instance = it }
            }
    }
}
