/*
 * Adapts Room's migration callback for subclasses that work with sqlite.Database. The final
 * override wraps Room's SupportSQLiteDatabase in a new Database on each call and passes it to the
 * abstract overload.
 */
package migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import sqlite.Database;

/**
 * One schema step for Room, written against sqlite.Database.
 */
public abstract class Migration extends androidx.room.migration.Migration {

    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void migrate(Database database);

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        migrate(new Database(database));
    }
}
