/*
 * Wraps one SupportSQLiteDatabase so that migration code can run plain SQL through execute, which
 * passes each statement to execSQL unchanged.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database a migration step is given: hands its SQL on to Room's SupportSQLiteDatabase.
 */
public class Database {

    private final SupportSQLiteDatabase database;

    public Database(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execute(String sql) {
        database.execSQL(sql);
    }
}
