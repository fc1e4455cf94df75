/*
 * Base for insert statements built on a shared compiled statement. A subclass supplies the SQL and
 * binds one entity's values. Each insert method acquires a statement, binds, executes and releases
 * it in finally, so the shared statement is unlocked even when binding or execution throws.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class EntityInsertAdapter<T> extends SharedSQLiteStatement {

    public EntityInsertAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        final SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    /**
     * Returns whatever executeInsert gives back, which is the new row id.
     */
    public final long insertAndGetId(T entity) {
        final SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final List<Long> insertAndReturnIds(Collection<? extends T> entities) {
        // One acquired statement is rebound and executed for each entity. The ids follow iteration
        // order, and an empty collection gives an empty list.
        final SupportSQLiteStatement statement = acquire();
        try {
            List<Long> result = new ArrayList<>(entities.size());
            int index = 0;
            for (final T entity : entities) {
                bind(statement, entity);
                long newPkValue = statement.executeInsert();
                // index always equals the list's size here, so this appends.
                result.add(index, newPkValue);
                index++;
            }
            return result;
        } finally {
            release(statement);
        }
    }
}
