package c.u.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** androidx.sqlite.db.SupportSQLiteDatabase under the name the code uses. */
public interface b_2 extends SupportSQLiteDatabase {
    /** execSQL. */
    default void h(String sql) {
        execSQL(sql);
    }
}
