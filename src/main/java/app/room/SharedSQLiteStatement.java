package app.room;

import sqlite.SqliteStatement;

import androidx.room.h_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds one reusable compiled statement per subclass query. Concurrent users get a fresh statement
 * instead of waiting.
 */
public abstract class SharedSQLiteStatement {
    private final h_2 database;

    private final AtomicBoolean isLocked = new AtomicBoolean(false);

    private volatile SqliteStatement sharedStatement;

    public SharedSQLiteStatement(h_2 database) {
        this.database = database;
    }

    private SqliteStatement createNewStatement() {
        String query = createQuery();
        return database.d(query);
    }

    private SqliteStatement getStatement(boolean canUseSharedStatement) {
        SqliteStatement sqliteupdateStatement;
        if (canUseSharedStatement) {
            // Only the caller that won the lock reaches this branch, so the lazy creation is not
            // raced.
            if (sharedStatement == null) {
                sharedStatement = createNewStatement();
            }
            sqliteupdateStatement = sharedStatement;
        } else {
            // it is in use, create a one off statement
            sqliteupdateStatement = createNewStatement();
        }
        return sqliteupdateStatement;
    }

    protected void assertNotMainThread() {
        database.a();
    }

    protected abstract String createQuery();

    public SqliteStatement acquire() {
        assertNotMainThread();
        // compareAndSet lets exactly one holder use the shared statement at a time. Every other
        // caller gets a one-off statement.
        return getStatement(isLocked.compareAndSet(false, true));
    }

    public void release(SqliteStatement statement) {
        // Only returning the shared statement frees the lock; one-off statements are simply
        // dropped.
        if (statement == sharedStatement) {
            isLocked.set(false);
        }
    }
}
