/*
 * Declares two raw-query reads that each return one string or null; the SQL comes entirely from
 * the caller.
 */
package gr.dorberen.room.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Reads one value of the _ionickv table; the query selects the value column of one key.
 */
@Dao
interface KeyValueDao {
    @RawQuery
    fun getValue(query: SupportSQLiteQuery): String?

    @RawQuery
    fun getStoredValue(query: SupportSQLiteQuery): String?
}
