/*
 * Adds statement execution to the binding wrapper: the same SQLiteStatement goes to the superclass
 * for binding and is kept here for executeInsert and executeUpdateDelete, so values are bound
 * before either execute call.
 */
package data.sqlite;

import sqlite.SqliteStatement;

import android.database.sqlite.SQLiteStatement;

class SqliteStatementAdapter extends SqliteProgramBinder implements SqliteStatement {
    private final SQLiteStatement statement;

    SqliteStatementAdapter(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
