package app.room;

import sqlite.SqliteStatement;

import androidx.room.h_2;

public abstract class EntityUpdateAdapter<T> extends SharedSQLiteStatement {

    public EntityUpdateAdapter(h_2 database) {
        super(database);
    }

    protected abstract void bind(SqliteStatement statement, T entity);

    /**
     * Returns the number of rows changed. The statement is released even if binding or execution
     * throws.
     */
    public final int handleUpdate(T entity) {
        final SqliteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }
}
