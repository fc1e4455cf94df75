/*
 * Room-backed implementation of StoreDao over the stores table, mapping a Store onto fifteen
 * columns. The constructor describes three reusable statements once: an insert-or-replace adapter,
 * a delete-by-store_id adapter and a shared DELETE of every row. Each write method runs its
 * statement inside its own transaction on the caller's thread and asserts it is off the main
 * thread. getFavorite instead returns a Single that runs its query on subscription, reads the
 * first row only, and fails when the table is empty.
 */
package app.jalvedor.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import app.room.StatementException;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gr.dorberen.data.model.remote.response.stores.Store;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class StoreDaoImpl implements StoreDao {

    /**
     * Database that every statement and transaction in this class runs against.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement over all fifteen columns; insert is its
     * only user.
     */
    private final EntityInsertionAdapter __insertAdapterOfStore;

    /**
     * Runs the DELETE-by-store_id statement; only the store_id of the given Store is bound, so its
     * other fields play no part in which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter __deleteAdapterOfStore;

    /**
     * One compiled DELETE of the whole table, which deleteAll acquires and releases around each
     * use instead of recompiling the SQL every time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * The statements are only described here; Room compiles each one when it is first acquired.
     */
    public StoreDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfStore = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The column list and the order of the placeholders define the bind indexes used
                // in bindEntity: 1 is store_id, 2 is status, 14 is latitude and 15 is longitude.
                // OR REPLACE deletes a conflicting row and inserts the new one instead of failing.
                return "INSERT OR REPLACE INTO `stores`(`store_id`,`status`,`description`,`country`,`prefecture`,`municipality`,`province`,`city`,`area`,`zipCode`,`address`,`streetNum`,`phone_number`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                // The adapter is raw-typed, so entities arrive as Object and are cast; passing
                // anything other than a Store throws ClassCastException.
                bindEntity(statement, (Store) entity);
            }

            public void bindEntity(final SupportSQLiteStatement statement,
                                   final Store entity) {
                // Each String field goes through bindNull when it is null and bindString
                // otherwise, so an absent value is stored as SQL NULL rather than as text.
                if (entity.getStoreId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getStoreId());
                }
                // status is bound as a number with no null branch, and getFavorite reads it back
                // with getInt.
                statement.bindLong(2, entity.getStatus());
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCountry());
                }
                if (entity.getPrefecture() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPrefecture());
                }
                if (entity.getMunicipality() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMunicipality());
                }
                if (entity.getProvince() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getProvince());
                }
                if (entity.getCity() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCity());
                }
                if (entity.getArea() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getArea());
                }
                if (entity.getZipCode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getZipCode());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getAddress());
                }
                if (entity.getStreetNum() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getStreetNum());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getPhoneNumber());
                }
                // Coordinates are bound as doubles with no null branch, matching the getDouble
                // reads in getFavorite.
                statement.bindDouble(14, entity.getLatitude());
                statement.bindDouble(15, entity.getLongitude());
            }
        };
        // Deletes are keyed only on store_id: two Store objects with the same id remove the same
        // row, whatever their other fields hold.
        this.__deleteAdapterOfStore = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `stores` WHERE `store_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bindEntity(statement, (Store) entity);
            }

            // Binds only store_id at index 1. A null id binds NULL, and because `store_id = NULL`
            // is never true in SQL, such a delete matches nothing and handle returns 0.
            public void bindEntity(final SupportSQLiteStatement statement,
                                   final Store entity) {
                if (entity.getStoreId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getStoreId());
                }
            }
        };
        // Reused across deleteAll calls through acquire and release, so the SQL is compiled once
        // rather than on every call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in stores is removed.
                return "DELETE FROM stores";
            }
        };
    }

    @Override
    public Long insert(final Store store) {
        // Throws when called on the main thread unless the database allows main-thread queries, so
        // insert must run on a background thread.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // insertAndReturnId yields the SQLite rowid of the written row.
            final Long _result = __insertAdapterOfStore.insertAndReturnId(store);
            // Marked successful only after the insert returns; if the insert throws,
            // endTransaction in finally rolls it back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotMainThread();
        // The statement is acquired before the transaction begins, so the finally block must
        // release it on every path, including a failed delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed: a table holding 5 stores
            // gives 5, and an empty table gives 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction(), so the statement is handed back only once endTransaction() has run.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int delete(final Store s) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // handle binds the Store's id, runs the delete and returns the number of rows removed,
            // which is 0 when no row has that store_id.
            final int _result = __deleteAdapterOfStore.handle(s);
            // Committed only when handle returned normally; an exception skips this line and
            // endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<Store> getFavorite() {
        // LIMIT 1 with no ORDER BY, so when more than one store is saved, SQLite picks which row
        // comes back and this DAO imposes no ordering of its own.
        final String _sql = "SELECT * FROM stores LIMIT 1";
        // Zero bind arguments; the pooled query goes back to the pool only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // fromCallable runs the query on each subscription rather than when getFavorite is called.
        return Single.fromCallable(new Callable<Store>() {
            @Override
            public Store call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Indexes are resolved by column name once per call, so a renamed or missing
                    // column throws before any row is read.
                    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfPrefecture = CursorUtil.getColumnIndexOrThrow(_cursor, "prefecture");
                    final int _cursorIndexOfMunicipality = CursorUtil.getColumnIndexOrThrow(_cursor, "municipality");
                    final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfStreetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNum");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final Store _result;
                    // Only the first row is read; an empty table leaves _result null.
                    if (_cursor.moveToFirst()) {
                        // The Store is built with its no-arg constructor and filled through
                        // setters, in the same column order that insert binds.
                        _result = new Store();
                        final String _tmpStore_id;
                        // A column that insert bound as NULL comes back here as a null String.
                        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
                        _result.setStoreId(_tmpStore_id);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _result.setStatus(_tmpStatus);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _result.setDescription(_tmpDescription);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        _result.setCountry(_tmpCountry);
                        final String _tmpPrefecture;
                        _tmpPrefecture = _cursor.getString(_cursorIndexOfPrefecture);
                        _result.setPrefecture(_tmpPrefecture);
                        final String _tmpMunicipality;
                        _tmpMunicipality = _cursor.getString(_cursorIndexOfMunicipality);
                        _result.setMunicipality(_tmpMunicipality);
                        final String _tmpProvince;
                        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
                        _result.setProvince(_tmpProvince);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        _result.setCity(_tmpCity);
                        final String _tmpArea;
                        _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        _result.setArea(_tmpArea);
                        final String _tmpZipCode;
                        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
                        _result.setZipCode(_tmpZipCode);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        _result.setAddress(_tmpAddress);
                        final String _tmpStreetNum;
                        _tmpStreetNum = _cursor.getString(_cursorIndexOfStreetNum);
                        _result.setStreetNum(_tmpStreetNum);
                        final String _tmpPhone_number;
                        _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
                        _result.setPhoneNumber(_tmpPhone_number);
                        final double _tmpLatitude;
                        // Coordinates are read with getDouble, matching the bindDouble calls used
                        // on insert.
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        _result.setLatitude(_tmpLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        _result.setLongitude(_tmpLongitude);
                    } else {
                        _result = null;
                    }
                    // An empty table becomes an error because a Single cannot emit null: the
                    // Single calls onError with a StatementException carrying the SQL text.
                    // Callers must handle that error to tell "no store saved" apart from a
                    // successful read.
                    if (_result == null) {
                        throw new StatementException("Query returned empty result set: "
                                + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on both the success path and the throw path.
                    _cursor.close();
                }
            }

            // The pooled query is released when the Callable is garbage-collected rather than
            // after call(), so a later subscription can reuse the same statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
