/*
 * Concrete Room database for five tables: saved_coupon, saved_coupon_column, saved_column_number,
 * game_draws and stores. createOpenHelper installs a delegate that RoomOpenHelper calls to do
 * three things: create the schema at version 3, check after migrations that every table has the
 * expected columns, keys and indices, and on every open enable foreign keys and start change
 * tracking. clearAllTables empties all five tables in one transaction and then compacts the file.
 * Each DAO getter builds one shared instance lazily and passes this database to it.
 */
package gr.dorberen.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.jalvedor.data.BetDao;
import app.jalvedor.data.CouponDaoImpl;
import app.jalvedor.data.GameDrawDao;
import app.jalvedor.data.GameDrawDaoImpl;
import app.jalvedor.data.StoreDao;
import app.jalvedor.data.StoreDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The matching getter creates each of these at most once. volatile lets that getter's unlocked
     * first check see an instance published by another thread.
     */
    private volatile BetDao storeDao;
    private volatile GameDrawDao couponDao;
    private volatile StoreDao gameDrawDao;

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker reports changes to observers of these five table names. The two empty maps
        // add no extra table-name mappings.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "saved_coupon", "saved_coupon_column", "saved_column_number", "game_draws", "stores");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 3 is the schema version. The two strings passed after this delegate are checked by
        // RoomOpenHelper against the hash stored in room_master_table, and the first string must
        // equal the one written in createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // The primary key is the pair (coupon_id, type), so one coupon_id could hold rows
                // of several types if the unique index below did not forbid it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `saved_coupon` (`type` TEXT NOT NULL, `coupon_locale` TEXT, `status_message` TEXT, `coupon_barcode` TEXT, `name` TEXT, `cost` REAL NOT NULL, `coupon_id` TEXT NOT NULL, `game_id` TEXT, `qr_code` TEXT, `date` INTEGER NOT NULL, `consecutive_draws` INTEGER NOT NULL, `future_draws` INTEGER NOT NULL, `secondary_game` INTEGER NOT NULL, `sidebet_columns_amount` REAL, `sidebet_odd_even` TEXT, `sidebet_odd_even_amount` REAL, `sidebet_columns` TEXT, PRIMARY KEY(`coupon_id`, `type`))");
                // Making coupon_id unique on its own lets it act as the parent key for
                // saved_coupon_column's foreign key, because SQLite requires a parent key to be a
                // primary key or to carry a unique index.
                db.execSQL("CREATE UNIQUE INDEX `index_saved_coupon_coupon_id` ON `saved_coupon` (`coupon_id`)");
                // validateMigration expects these plain indices under exactly these names, so
                // renaming one here without changing it there makes migrations fail.
                db.execSQL("CREATE  INDEX `index_saved_coupon_date` ON `saved_coupon` (`date`)");
                db.execSQL("CREATE  INDEX `index_saved_coupon_type` ON `saved_coupon` (`type`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `saved_coupon_column` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coupon_id` TEXT, `column_id` TEXT, `origin` INTEGER, `game_type` TEXT, `multiplier` INTEGER, `super3_type` INTEGER, `game_system` TEXT, `kino_bonus` INTEGER, `kino_c2w` INTEGER, `game_type_system` INTEGER, `sequential_numbers` INTEGER, `cost` REAL, `base_cost` REAL, FOREIGN KEY(`coupon_id`) REFERENCES `saved_coupon`(`coupon_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE  INDEX `index_saved_coupon_column_coupon_id` ON `saved_coupon_column` (`coupon_id`)");
                // A unique column_id is what makes it a valid parent key for saved_column_number's
                // foreign key.
                db.execSQL("CREATE UNIQUE INDEX `index_saved_coupon_column_column_id` ON `saved_coupon_column` (`column_id`)");
                // `index` and `value` are backtick-quoted like every other name here, which keeps
                // the SQL keyword `index` usable as a column name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `saved_column_number` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column_id` TEXT, `index` INTEGER, `value` TEXT, `is_special` INTEGER, FOREIGN KEY(`column_id`) REFERENCES `saved_coupon_column`(`column_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE  INDEX `index_saved_column_number_column_id` ON `saved_column_number` (`column_id`)");
                // Each game_id holds at most one row, and draw_response stores its data as text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `game_draws` (`game_id` TEXT NOT NULL, `draw_response` TEXT, PRIMARY KEY(`game_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`store_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `description` TEXT, `country` TEXT, `prefecture` TEXT, `municipality` TEXT, `province` TEXT, `city` TEXT, `area` TEXT, `zipCode` TEXT, `address` TEXT, `streetNum` TEXT, `phone_number` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`store_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id combined with INSERT OR REPLACE keeps exactly one row in
                // room_master_table, so re-running this overwrites the hash instead of adding
                // another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '116b255da225a631f80e61e672a420a8')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // DROP TABLE IF EXISTS does nothing for a table that is already missing, so a
                // partly created schema can still be dropped.
                db.execSQL("DROP TABLE IF EXISTS `saved_coupon`");
                db.execSQL("DROP TABLE IF EXISTS `saved_coupon_column`");
                db.execSQL("DROP TABLE IF EXISTS `saved_column_number`");
                db.execSQL("DROP TABLE IF EXISTS `game_draws`");
                db.execSQL("DROP TABLE IF EXISTS `stores`");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks is null when no callback was registered. The size is read once before
                // the loop, and callbacks run in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first so that tracker setup and the callbacks below work
                // against this connection.
                AppDatabase_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Tracking is started on every open, before the callbacks, so changes they make
                // are already observed.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // No work is needed before migrations run.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers left in the file once migration steps have run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void validateMigration(SupportSQLiteDatabase db) {
                // Builds the expected saved_coupon schema, with a map capacity of 17 to match its
                // 17 columns. In Column(name, type, notNull, pkPosition), non-key columns use 0.
                // For example, "type" gets position 2 and "coupon_id" gets 1 because they are
                // second and first in PRIMARY KEY(`coupon_id`, `type`).
                HashMap hashMap = new HashMap(17);
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 2));
                hashMap.put("coupon_locale", new TableInfo.Column("coupon_locale", "TEXT", false, 0));
                hashMap.put("status_message", new TableInfo.Column("status_message", "TEXT", false, 0));
                hashMap.put("coupon_barcode", new TableInfo.Column("coupon_barcode", "TEXT", false, 0));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                hashMap.put("cost", new TableInfo.Column("cost", "REAL", true, 0));
                hashMap.put("coupon_id", new TableInfo.Column("coupon_id", "TEXT", true, 1));
                hashMap.put("game_id", new TableInfo.Column("game_id", "TEXT", false, 0));
                hashMap.put("qr_code", new TableInfo.Column("qr_code", "TEXT", false, 0));
                hashMap.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
                hashMap.put("consecutive_draws", new TableInfo.Column("consecutive_draws", "INTEGER", true, 0));
                hashMap.put("future_draws", new TableInfo.Column("future_draws", "INTEGER", true, 0));
                hashMap.put("secondary_game", new TableInfo.Column("secondary_game", "INTEGER", true, 0));
                hashMap.put("sidebet_columns_amount", new TableInfo.Column("sidebet_columns_amount", "REAL", false, 0));
                hashMap.put("sidebet_odd_even", new TableInfo.Column("sidebet_odd_even", "TEXT", false, 0));
                hashMap.put("sidebet_odd_even_amount", new TableInfo.Column("sidebet_odd_even_amount", "REAL", false, 0));
                hashMap.put("sidebet_columns", new TableInfo.Column("sidebet_columns", "TEXT", false, 0));
                // saved_coupon has no foreign keys, so the set is empty, while the next set holds
                // its three indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(3);
                hashSet2.add(new TableInfo.Index("index_saved_coupon_coupon_id", true, Arrays.asList("coupon_id")));
                hashSet2.add(new TableInfo.Index("index_saved_coupon_date", false, Arrays.asList("date")));
                hashSet2.add(new TableInfo.Index("index_saved_coupon_type", false, Arrays.asList("type")));
                TableInfo expectedSavedCoupon = new TableInfo("saved_coupon", hashMap, hashSet, hashSet2);
                // TableInfo.read takes the actual schema from the database, so what is compared is
                // the real state left by the migration.
                TableInfo existingSavedCoupon = TableInfo.read(db, "saved_coupon");
                // The checks are nested, so each table is compared only after the one before it
                // matches. The first mismatch throws from the matching else branch at the bottom,
                // reporting both the expected and the found schema.
                if (expectedSavedCoupon.equals(existingSavedCoupon)) {
                    HashMap hashMap2 = new HashMap(14);
                    hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                    hashMap2.put("coupon_id", new TableInfo.Column("coupon_id", "TEXT", false, 0));
                    hashMap2.put("column_id", new TableInfo.Column("column_id", "TEXT", false, 0));
                    hashMap2.put("origin", new TableInfo.Column("origin", "INTEGER", false, 0));
                    hashMap2.put("game_type", new TableInfo.Column("game_type", "TEXT", false, 0));
                    hashMap2.put("multiplier", new TableInfo.Column("multiplier", "INTEGER", false, 0));
                    hashMap2.put("super3_type", new TableInfo.Column("super3_type", "INTEGER", false, 0));
                    hashMap2.put("game_system", new TableInfo.Column("game_system", "TEXT", false, 0));
                    hashMap2.put("kino_bonus", new TableInfo.Column("kino_bonus", "INTEGER", false, 0));
                    hashMap2.put("kino_c2w", new TableInfo.Column("kino_c2w", "INTEGER", false, 0));
                    hashMap2.put("game_type_system", new TableInfo.Column("game_type_system", "INTEGER", false, 0));
                    hashMap2.put("sequential_numbers", new TableInfo.Column("sequential_numbers", "INTEGER", false, 0));
                    hashMap2.put("cost", new TableInfo.Column("cost", "REAL", false, 0));
                    hashMap2.put("base_cost", new TableInfo.Column("base_cost", "REAL", false, 0));
                    HashSet hashSet3 = new HashSet(1);
                    hashSet3.add(new TableInfo.ForeignKey("saved_coupon", "CASCADE", "NO ACTION", Arrays.asList("coupon_id"), Arrays.asList("coupon_id")));
                    HashSet hashSet4 = new HashSet(2);
                    hashSet4.add(new TableInfo.Index("index_saved_coupon_column_coupon_id", false, Arrays.asList("coupon_id")));
                    hashSet4.add(new TableInfo.Index("index_saved_coupon_column_column_id", true, Arrays.asList("column_id")));
                    TableInfo expectedSavedCouponColumn = new TableInfo("saved_coupon_column", hashMap2, hashSet3, hashSet4);
                    TableInfo existingSavedCouponColumn = TableInfo.read(db, "saved_coupon_column");
                    if (expectedSavedCouponColumn.equals(existingSavedCouponColumn)) {
                        HashMap hashMap3 = new HashMap(5);
                        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        hashMap3.put("column_id", new TableInfo.Column("column_id", "TEXT", false, 0));
                        hashMap3.put("index", new TableInfo.Column("index", "INTEGER", false, 0));
                        hashMap3.put("value", new TableInfo.Column("value", "TEXT", false, 0));
                        hashMap3.put("is_special", new TableInfo.Column("is_special", "INTEGER", false, 0));
                        HashSet hashSet5 = new HashSet(1);
                        hashSet5.add(new TableInfo.ForeignKey("saved_coupon_column", "CASCADE", "NO ACTION", Arrays.asList("column_id"), Arrays.asList("column_id")));
                        HashSet hashSet6 = new HashSet(1);
                        hashSet6.add(new TableInfo.Index("index_saved_column_number_column_id", false, Arrays.asList("column_id")));
                        TableInfo expectedSavedColumnNumber = new TableInfo("saved_column_number", hashMap3, hashSet5, hashSet6);
                        TableInfo existingSavedColumnNumber = TableInfo.read(db, "saved_column_number");
                        if (expectedSavedColumnNumber.equals(existingSavedColumnNumber)) {
                            HashMap hashMap4 = new HashMap(2);
                            hashMap4.put("game_id", new TableInfo.Column("game_id", "TEXT", true, 1));
                            hashMap4.put("draw_response", new TableInfo.Column("draw_response", "TEXT", false, 0));
                            // game_draws has neither foreign keys nor indices, so both sets are
                            // empty.
                            TableInfo expectedGameDraws = new TableInfo("game_draws", hashMap4, new HashSet(0), new HashSet(0));
                            TableInfo existingGameDraws = TableInfo.read(db, "game_draws");
                            if (expectedGameDraws.equals(existingGameDraws)) {
                                HashMap hashMap5 = new HashMap(15);
                                hashMap5.put("store_id", new TableInfo.Column("store_id", "TEXT", true, 1));
                                hashMap5.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                                hashMap5.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                                hashMap5.put("country", new TableInfo.Column("country", "TEXT", false, 0));
                                hashMap5.put("prefecture", new TableInfo.Column("prefecture", "TEXT", false, 0));
                                hashMap5.put("municipality", new TableInfo.Column("municipality", "TEXT", false, 0));
                                hashMap5.put("province", new TableInfo.Column("province", "TEXT", false, 0));
                                hashMap5.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                                hashMap5.put("area", new TableInfo.Column("area", "TEXT", false, 0));
                                hashMap5.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0));
                                hashMap5.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                                hashMap5.put("streetNum", new TableInfo.Column("streetNum", "TEXT", false, 0));
                                hashMap5.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
                                hashMap5.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
                                hashMap5.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
                                TableInfo expectedStores = new TableInfo("stores", hashMap5, new HashSet(0), new HashSet(0));
                                TableInfo existingStores = TableInfo.read(db, "stores");
                                // All five tables match, so the method returns normally and the
                                // migration is accepted.
                                if (expectedStores.equals(existingStores)) {
                                    return;
                                }
                                // Each message names the table and its entity class, so the
                                // failing table can be found from the exception alone.
                                throw new IllegalStateException("Migration didn't properly handle stores(gr.dorberen.data.model.remote.response.stores.Store).\n Expected:\n" + expectedStores + "\n Found:\n" + existingStores);
                            }
                            throw new IllegalStateException("Migration didn't properly handle game_draws(gr.dorberen.room.entities.draws.GameDraw).\n Expected:\n" + expectedGameDraws + "\n Found:\n" + existingGameDraws);
                        }
                        throw new IllegalStateException("Migration didn't properly handle saved_column_number(gr.dorberen.room.entities.coupons.SavedColumnNumber).\n Expected:\n" + expectedSavedColumnNumber + "\n Found:\n" + existingSavedColumnNumber);
                    }
                    throw new IllegalStateException("Migration didn't properly handle saved_coupon_column(gr.dorberen.room.entities.coupons.SavedCouponColumn).\n Expected:\n" + expectedSavedCouponColumn + "\n Found:\n" + existingSavedCouponColumn);
                }
                throw new IllegalStateException("Migration didn't properly handle saved_coupon(gr.dorberen.room.entities.coupons.SavedCoupon).\n Expected:\n" + expectedSavedCoupon + "\n Found:\n" + existingSavedCoupon);
            }
        }, "116b255da225a631f80e61e672a420a8", "9cc81efc677f420d2a2af7c0ffdb39c0");
        // Passes the Room open helper as the SQLite callback, so it receives create, upgrade and
        // open events for the named database file.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM below block until
        // they finish.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring foreign key checks until commit lets the deletes run in any order without
            // failing midway. Children are still deleted before parents here.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `saved_column_number`");
            db.execSQL("DELETE FROM `saved_coupon_column`");
            db.execSQL("DELETE FROM `saved_coupon`");
            db.execSQL("DELETE FROM `game_draws`");
            db.execSQL("DELETE FROM `stores`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even if it failed. The checkpoint writes the WAL
            // back into the main file, and the result cursor is closed straight away.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // AppDatabase
    public GameDrawDao getCouponDao() {
        GameDrawDao gameDrawDao;
        if (this.couponDao != null) {
            return this.couponDao;
        }
        synchronized (this) {
            if (this.couponDao == null) {
                this.couponDao = new GameDrawDaoImpl(this);
            }
            gameDrawDao = this.couponDao;
        }
        return gameDrawDao;
    }

    @Override // AppDatabase
    public BetDao getStoreDao() {
        BetDao betDao;
        if (this.storeDao != null) {
            return this.storeDao;
        }
        synchronized (this) {
            if (this.storeDao == null) {
                this.storeDao = new CouponDaoImpl(this);
            }
            betDao = this.storeDao;
        }
        return betDao;
    }

    @Override // AppDatabase
    public StoreDao getGameDrawDao() {
        StoreDao storeDao;
        if (this.gameDrawDao != null) {
            return this.gameDrawDao;
        }
        synchronized (this) {
            if (this.gameDrawDao == null) {
                this.gameDrawDao = new StoreDaoImpl(this);
            }
            storeDao = this.gameDrawDao;
        }
        return storeDao;
    }
}
