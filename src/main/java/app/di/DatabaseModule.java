/*
 * Creates the Room AppDatabase and the app's SharedPreferences from the Application. The database
 * is opened under a fixed file name with two schema migrations. They add columns to
 * saved_coupon_column, taking it from version 1 to 2 and from 2 to 3.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.room.Room;
import gr.dorberen.room.AppDatabase;
import migration.Migration;
import sqlite.Database;

public class DatabaseModule {

    /**
     * Adds the text column game_system, which is nullable, so existing rows hold null there.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(Database database) {
            database.execute("ALTER TABLE saved_coupon_column ADD COLUMN game_system TEXT");
        }
    };

    /**
     * Adds the integer column kino_c2w with default 0, so rows that existed before the upgrade
     * read 0 instead of null.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(Database database) {
            database.execute("ALTER TABLE saved_coupon_column ADD COLUMN kino_c2w INTEGER DEFAULT 0");
        }
    };


    /**
     * Room runs registered migrations in version order, so a version 1 database passes through
     * MIGRATION_1_2 and then MIGRATION_2_3.
     */
    AppDatabase provideDatabase(Application application) {
        return Room.databaseBuilder(
                application.getApplicationContext(),
                AppDatabase.class,
                "opap_v2.db")
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .build();

    }

    /**
     * MODE_PRIVATE limits access to the named preferences file to this app's own user ID.
     */
    SharedPreferences providePreferences(Application application) {
        return application.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE);
    }


}
