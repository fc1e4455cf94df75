package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.SqliteStatement;

/** androidx.room.RoomDatabase under the name the code uses. */
public abstract class h_2 extends RoomDatabase {

    /** assertNotMainThread. */
    public void a() {
        assertNotMainThread();
    }

    /** compileStatement, as the code's {@link SqliteStatement}. */
    public SqliteStatement d(String sql) {
        final SupportSQLiteStatement real = compileStatement(sql);
        return new SqliteStatement() {
            @Override
            public long executeInsert() {
                return real.executeInsert();
            }

            @Override
            public int executeUpdateDelete() {
                return real.executeUpdateDelete();
            }

            @Override
            public void bindNull(int index) {
                real.bindNull(index);
            }

            @Override
            public void bindLong(int index, long value) {
                real.bindLong(index, value);
            }

            @Override
            public void bindDouble(int index, double value) {
                real.bindDouble(index, value);
            }

            @Override
            public void bindString(int index, String value) {
                real.bindString(index, value);
            }

            @Override
            public void bindBlob(int index, byte[] value) {
                real.bindBlob(index, value);
            }

            @Override
            public void close() throws java.io.IOException {
                real.close();
            }
        };
    }
}
