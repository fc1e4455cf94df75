/*
 * Adapts an Android SQLiteProgram to the SqliteBinder interface by forwarding every bind call and
 * close unchanged to the wrapped program, so parameter indexes are the 1-based positions
 * SQLiteProgram expects.
 */
package data.sqlite;

import android.database.sqlite.SQLiteProgram;

import sqlite.SqliteBinder;

class SqliteProgramBinder implements SqliteBinder {
    private final SQLiteProgram program;

    SqliteProgramBinder(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void close() {
        // Closes the wrapped program itself, not only this wrapper.
        program.close();
    }
}
