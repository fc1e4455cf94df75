package K;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import O.f_2;

/** androidx.room.EntityDeletionOrUpdateAdapter under the name the code uses. */
public abstract class b_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public b_2(RoomDatabase database) {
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

    /** handle. */
    public final int h(T entity) {
        return handle(entity);
    }
}
