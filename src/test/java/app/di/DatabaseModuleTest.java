/*
 * Checks the migration from version 1. DatabaseModule first creates the current database file,
 * which the test then rewrites by hand to the old shape and version. Reopening through the module
 * must run the migration, adding game_system and kino_c2w without losing the row stored under the
 * old schema.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gr.dorberen.room.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class DatabaseModuleTest {

    @Test
    public void columnsSavedByTheFirstVersionGetTheNewFieldsOnUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseModule module = new DatabaseModule();
        AppDatabase current = module.provideDatabase(app);
        // Opening for writing is what makes Room create the file. Closing it then lets the raw
        // handle below own the file alone.
        current.getOpenHelper().getWritableDatabase();
        current.close();

        // Turn the file back into version 1: no game_system, no kino_c2w.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(app.getDatabasePath("opap_v2.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("ALTER TABLE saved_coupon_column DROP COLUMN game_system");
        old.execSQL("ALTER TABLE saved_coupon_column DROP COLUMN kino_c2w");
        // The row is written with only the version-1 columns, so any value in the new fields must
        // come from the migration.
        old.execSQL("INSERT INTO saved_coupon_column (column_id, game_type) VALUES ('c1', 'KINO')");
        // The stored user version of 1 is what makes Room treat the file as old and migrate it on
        // the next open.
        old.setVersion(1);
        old.close();

        try (Cursor cursor = module.provideDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT game_type, game_system, kino_c2w FROM saved_coupon_column WHERE column_id = 'c1'")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("KINO", cursor.getString(0));
            // The old row keeps its game_type, and the added game_system is NULL for it.
            assertTrue(cursor.isNull(1));
            assertEquals(0, cursor.getInt(2));
        }
    }
}
