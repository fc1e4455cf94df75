/*
 * Caches one compiled statement per instance and lends it to one caller at a time through
 * isLocked. A caller that finds it in use gets a freshly compiled one-off statement instead. Every
 * acquire must be paired with release, or the shared statement stays locked and later callers keep
 * compiling one-off statements.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;

    private final AtomicBoolean isLocked = new AtomicBoolean(false);

    private volatile SupportSQLiteStatement sharedStatement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    private SupportSQLiteStatement createNewStatement() {
        String query = createQuery();
        return database.compileStatement(query);
    }

    private SupportSQLiteStatement getStatement(boolean canUseSharedStatement) {
        SupportSQLiteStatement sqliteupdateStatement;
        if (canUseSharedStatement) {
            // Compiled lazily by the first caller that wins the lock.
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
        database.assertNotMainThread();
    }

    protected abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        // Rejects calls from the main thread through the database's own check.
        assertNotMainThread();
        // compareAndSet succeeds only for the caller that flips the lock from false to true, so
        // only that caller gets the shared statement.
        return getStatement(isLocked.compareAndSet(false, true));
    }

    public void release(SupportSQLiteStatement statement) {
        // Releasing a one-off statement leaves the lock untouched, because only the shared
        // statement's holder may unlock it.
        if (statement == sharedStatement) {
            isLocked.set(false);
        }
    }
}
