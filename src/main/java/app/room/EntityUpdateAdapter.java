/*
 * Base for update or delete statements that binds one entity and runs the shared statement,
 * releasing it in finally.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

public abstract class EntityUpdateAdapter<T> extends SharedSQLiteStatement {

    public EntityUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    public final int handleUpdate(T entity) {
        final SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            // Returns the number of rows the statement changed.
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }
}
