/*
 * Backs a Room database with one key-value table, `_ionickv`, which has a unique index on `key`.
 * createOpenHelper hands RoomOpenHelper a delegate that creates or drops that table, forwards
 * create and open events to registered callbacks, and checks the live schema after a migration.
 * The identity hash passed to the helper must match the one that createAllTables writes to
 * room_master_table. The invalidation tracker watches the same table, clearAllTables empties it,
 * and rmaDao builds one DAO per database instance on first use.
 */
package gr.dorberen.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import gr.dorberen.room.dao.KeyValueDao;
import gr.dorberen.room.dao.RmaDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RmaDatabase_Impl extends RmaDatabase {
    /**
     * volatile so the unlocked first read in rmaDao sees a DAO fully published by another thread.
     */
    private volatile KeyValueDao rmaDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, so both maps stay empty and only writes to
        // `_ionickv` notify observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "_ionickv");
    }



    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 is the schema version; a file stored at another version goes through migration and
        // then validateMigration.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `_ionickv` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
                // No IF NOT EXISTS here, so this relies on the table having just been created;
                // dropping the table also removes this index.
                _db.execSQL("CREATE UNIQUE INDEX `index__ionickv_key` ON `_ionickv` (`key`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash that RoomOpenHelper checks on later opens; it
                // must equal the first hash string passed to the helper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3f41d7239937a187643b02730da63b2')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `_ionickv`");
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase _db) {
                if (RmaDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = RmaDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        RmaDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                RmaDatabase_Impl.this.mDatabase = _db;
                RmaDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (RmaDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = RmaDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        RmaDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected void validateMigration(final SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsKeyvalue = new HashMap<String, TableInfo.Column>(3);
                // The last argument is the primary-key position: 1 for `id`, and 0 for columns
                // outside the key.
                _columnsKeyvalue.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsKeyvalue.put("key", new TableInfo.Column("key", "TEXT", true, 0));
                _columnsKeyvalue.put("value", new TableInfo.Column("value", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKeyvalue = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKeyvalue = new HashSet<TableInfo.Index>(1);
                _indicesKeyvalue.add(new TableInfo.Index("index__ionickv_key", true, Arrays.asList("key")));
                final TableInfo _infoKeyvalue = new TableInfo("_ionickv", _columnsKeyvalue, _foreignKeysKeyvalue, _indicesKeyvalue);
                final TableInfo _existingKeyvalue = TableInfo.read(_db, "_ionickv");
                // Any difference in columns, types, nullability, key, foreign keys or indices
                // fails equals. For example, a migration that leaves out the unique index on `key`
                // produces an empty index set, and opening aborts with both descriptions in the
                // message.
                if (!_infoKeyvalue.equals(_existingKeyvalue)) {
                    throw new IllegalStateException("Migration didn't properly handle _ionickv(gr.dorberen.room.entities.tickets.RmaEntity).\n"
                            + " Expected:\n" + _infoKeyvalue + "\n"
                            + " Found:\n" + _existingKeyvalue);
                }
            }
        }, "b3f41d7239937a187643b02730da63b2", "594db86bff9c4c1d102cd3bf45afeedc");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, since the
        // delete and VACUUM block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `_ionickv`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint moves logged pages into the main file before VACUUM; the
            // cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public KeyValueDao rmaDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check under the lock stops two threads from each building one.
        if (rmaDao != null) {
            return rmaDao;
        } else {
            synchronized(this) {
                if(rmaDao == null) {
                    rmaDao = new RmaDaoImpl(this);
                }
                return rmaDao;
            }
        }
    }

}
