package K;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** androidx.room.RoomSQLiteQuery under the name the code uses. */
public final class e_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery real;

    private e_2(RoomSQLiteQuery real) {
        this.real = real;
    }

    /** RoomSQLiteQuery.acquire. */
    public static e_2 t(String query, int argumentCount) {
        return new e_2(RoomSQLiteQuery.acquire(query, argumentCount));
    }

    /** bindNull. */
    public void Q(int index) {
        real.bindNull(index);
    }

    /** bindString. */
    public void h(int index, String value) {
        real.bindString(index, value);
    }

    /** bindLong. */
    public void w(int index, long value) {
        real.bindLong(index, value);
    }

    /** bindDouble. */
    public void n(int index, double value) {
        real.bindDouble(index, value);
    }

    /** RoomSQLiteQuery.release. */
    public void release() {
        real.release();
    }

    @Override
    public String getSql() {
        return real.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        real.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return real.getArgCount();
    }
}
