/*
 * Hand-written Room DAO over a RoomDatabase. Both methods run the caller's query through the same
 * read.
 */
package gr.dorberen.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Runs the given raw query and returns the first column of its first row, or null.
 */
public final class RmaDaoImpl implements KeyValueDao {
    private final RoomDatabase __db;

    public RmaDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public String getValue(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        try (Cursor _cursor = __db.query(query)) {
            // An empty result and a SQL NULL in the first column both give null. The cursor is
            // closed when the try block ends.
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        }
    }

    @Override
    public String getStoredValue(SupportSQLiteQuery query) {
        return getValue(query);
    }
}
