package K;

import java.util.Collection;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import O.f_2;

/** androidx.room.EntityInsertionAdapter under the name the code uses. */
public abstract class c_2<T> extends EntityInsertionAdapter<T> {
    public c_2(RoomDatabase database) {
        super(database);
    }

    /** createQuery. */
    public abstract String d();

    /** bind. */
    public abstract void g(f_2 statement, T entity);

    @Override
    protected final String createQuery() {
        return d();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        g(f_2.of(statement), entity);
    }

    /** insertAndReturnId. */
    public final long i(T entity) {
        return insertAndReturnId(entity);
    }

    /** insertAndReturnIdsList. */
    public final List<Long> j(Collection<? extends T> entities) {
        return insertAndReturnIdsList(entities);
    }
}
