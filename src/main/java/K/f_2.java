package K;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** androidx.room.SharedSQLiteStatement under the name the code uses. */
public abstract class f_2 extends SharedSQLiteStatement {
    public f_2(RoomDatabase database) {
        super(database);
    }

    /** createQuery. */
    public abstract String d();

    @Override
    protected final String createQuery() {
        return d();
    }

    /** acquire. */
    public O.f_2 a() {
        return O.f_2.of(acquire());
    }

    /** release. */
    public void f(O.f_2 statement) {
        release(O.f_2.Of.real(statement));
    }
}
