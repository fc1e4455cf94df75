package O;

import androidx.sqlite.db.SupportSQLiteStatement;

/** androidx.sqlite.db.SupportSQLiteStatement under the name the code uses. */
public interface f_2 extends SupportSQLiteStatement {
    /** bindNull. */
    default void Q(int index) {
        bindNull(index);
    }

    /** bindString. */
    default void h(int index, String value) {
        bindString(index, value);
    }

    /** bindLong. */
    default void w(int index, long value) {
        bindLong(index, value);
    }

    /** bindDouble. */
    default void n(int index, double value) {
        bindDouble(index, value);
    }

    /** executeUpdateDelete. */
    default int k() {
        return executeUpdateDelete();
    }

    /** The statement itself when it already is one, else one handing on to it. */
    static f_2 of(SupportSQLiteStatement statement) {
        return statement instanceof f_2 ? (f_2) statement : new Of(statement);
    }

    /** Hands every call on to a real statement. */
    final class Of implements f_2 {
        final SupportSQLiteStatement real;

        Of(SupportSQLiteStatement real) {
            this.real = real;
        }

        /** The real statement behind a statement of this name. */
        public static SupportSQLiteStatement real(f_2 statement) {
            return statement instanceof Of ? ((Of) statement).real : statement;
        }

        @Override
        public void execute() {
            real.execute();
        }

        @Override
        public int executeUpdateDelete() {
            return real.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            return real.executeInsert();
        }

        @Override
        public long simpleQueryForLong() {
            return real.simpleQueryForLong();
        }

        @Override
        public String simpleQueryForString() {
            return real.simpleQueryForString();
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
        public void clearBindings() {
            real.clearBindings();
        }

        @Override
        public void close() throws java.io.IOException {
            real.close();
        }
    }
}
