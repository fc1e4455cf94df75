/*
 * Stores saved coupons, their columns and their numbers in three SQLite tables through Room, and
 * reads them back as model objects. The constructor builds the insert and delete adapters plus one
 * shared delete statement. Each write method opens a transaction, runs one of them, marks success
 * and ends the transaction in finally. Each read method binds its arguments into a pooled
 * RoomSQLiteQuery at once and returns a Single whose callable runs the query on subscription and
 * rebuilds the nested objects row by row. A coupon, its columns and its numbers are written by
 * separate calls and are linked by the coupon_id and column_id strings they carry.
 */
package app.jalvedor.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.model.local.jalvedor.PriraTra;
import gr.dorberen.room.converters.StringListConverter;

import io.reactivex.Single;

import app.jalvedor.model.AlleTo;
import app.model.ColumnItem;
import app.model.NumberItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps AlleTo, ColumnItem and NumberItem to the saved_coupon, saved_coupon_column and
 * saved_column_number tables. Writes run synchronously, each in its own transaction. Reads return
 * a Single that queries only when subscribed.
 */
public final class CouponDaoImpl implements BetDao {
    /**
     * Every adapter and statement below is built on this database. Every method uses it for the
     * main-thread check, for transactions and for queries.
     */
    private final RoomDatabase database;
    /**
     * Upsert into saved_coupon with 17 placeholders, used only by insertCoupon.
     */
    private final EntityInsertionAdapter __insertAdapterOfAlleTo;
    /**
     * Upsert into saved_coupon_column, used only by insertColumns.
     */
    private final EntityInsertionAdapter __insertAdapterOfColumnItem;
    /**
     * Upsert into saved_column_number, used only by insertNumbers.
     */
    private final EntityInsertionAdapter __insertAdapterOfNumberItem;
    /**
     * Its query deletes the saved_coupon row that matches coupon_id and type. Only deleteCoupon
     * uses it.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAlleTo;
    /**
     * A compiled delete that deleteByStateAndId reuses through acquire and release instead of
     * preparing it again on every call.
     */
    private final SharedSQLiteStatement deleteCouponStatement;

    /**
     * Only builds the adapters and the statement. No SQL runs here, and every adapter shares the
     * one database passed in.
     */
    public CouponDaoImpl(final RoomDatabase db) {
        this.database = db;
        this.__insertAdapterOfAlleTo = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                // The column list and the bind positions in bindCouponEntity must stay in the same
                // order. Position 1 is type, 6 is cost, 7 to 13 come from the Coupon and 14 to 17
                // from its side bets. Moving one column without its bind call would shift every
                // later value into the wrong column.
                return "INSERT OR REPLACE INTO `saved_coupon`(`type`,`coupon_locale`,`status_message`,`coupon_barcode`,`name`,`cost`,`coupon_id`,`game_id`,`qr_code`,`date`,`consecutive_draws`,`future_draws`,`secondary_game`,`sidebet_columns_amount`,`sidebet_odd_even`,`sidebet_odd_even_amount`,`sidebet_columns`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Room hands the entity over untyped. Passing anything but an AlleTo here throws
                // ClassCastException before any value is bound.
                bindCouponEntity(statement, (AlleTo) entity);
            }

            public void bindCouponEntity(SupportSQLiteStatement statement, AlleTo entity) {
                // Nullable strings go through bindNull, because bindString rejects null. Every
                // path below binds all 17 positions, so no value is left over from an earlier
                // entity when the adapter reuses the statement for a list.
                if (entity.getType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getType());
                }
                if (entity.getCouponLocale() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCouponLocale());
                }
                if (entity.getStatusMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStatusMessage());
                }
                if (entity.getCouponBarcode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCouponBarcode());
                }
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                // Cost has no null branch, so it is always stored as a number.
                statement.bindDouble(6, entity.getCost());
                // When the Coupon is absent, positions 7 to 17 all become NULL and the row is
                // still inserted. Readers then build a Coupon with a null coupon_id, a date of 0,
                // zero draw counts and secondary_game false.
                Coupon coupon = entity.getCoupon();
                if (coupon != null) {
                    if (coupon.getCouponId() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, coupon.getCouponId());
                    }
                    if (coupon.getGameId() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, coupon.getGameId());
                    }
                    if (coupon.getQrCode() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, coupon.getQrCode());
                    }
                    // The date and both draw counts are stored as integers just as they come.
                    // Readers take the date back with getLong and the counts with getInt.
                    statement.bindLong(10, coupon.getDate());
                    statement.bindLong(11, coupon.getConsecutiveDraws());
                    statement.bindLong(12, coupon.getFutureDraws());
                    // The flag is stored as 1 or 0. Readers turn any nonzero value back into true.
                    statement.bindLong(13, coupon.getProto() ? 1L : 0L);
                    PriraTra priraTra = coupon.getPriraTra();
                    if (priraTra != null) {
                        // The side-bet amounts are written with bindDouble. Readers take them back
                        // with getFloat.
                        statement.bindDouble(14, priraTra.getColumnAmount());
                        if (priraTra.getOddsEvensSelection() == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15, priraTra.getOddsEvensSelection());
                        }
                        statement.bindDouble(16, priraTra.getOddsEvensAmount());
                        // The list of column numbers is stored as the one string that
                        // StringListConverter.toJson2 returns, and readers turn it back with
                        // fromJson2. A null string from the converter stores NULL.
                        String dataString = StringListConverter.toJson2(priraTra.getColumnNumbers());
                        if (dataString == null) {
                            statement.bindNull(17);
                            // Returning here skips the NULL blocks below. Those blocks cover only
                            // the cases with no side bets or with no coupon.
                            return;
                        } else {
                            statement.bindString(17, dataString);
                            return;
                        }
                    }
                    // Reached only when the coupon has no side bets. Readers map a row whose four
                    // side-bet columns are all null back to a null PriraTra, so positions 14
                    // to 17 must be handled together.
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    return;
                }
                // No Coupon: positions 7 to 17 are all NULL, including the four side-bet columns,
                // so readers also rebuild a null PriraTra for this row.
                statement.bindNull(7);
                statement.bindNull(8);
                statement.bindNull(9);
                statement.bindNull(10);
                statement.bindNull(11);
                statement.bindNull(12);
                statement.bindNull(13);
                statement.bindNull(14);
                statement.bindNull(15);
                statement.bindNull(16);
                statement.bindNull(17);
            }
        };
        // Writes one saved_coupon_column row per ColumnItem. bindColumnEntity fills its 14
        // placeholders: the id, then the 13 fields of the Column.
        this.__insertAdapterOfColumnItem = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a ColumnItem still at id 0 is inserted
                // without an explicit id. Any other id is written as given, and under OR REPLACE
                // it replaces a row that clashes on a unique key.
                return "INSERT OR REPLACE INTO `saved_coupon_column`(`id`,`coupon_id`,`column_id`,`origin`,`game_type`,`multiplier`,`super3_type`,`game_system`,`kino_bonus`,`kino_c2w`,`game_type_system`,`sequential_numbers`,`cost`,`base_cost`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // As with the coupon adapter, any element of the list that is not a ColumnItem
                // throws ClassCastException at this cast.
                bindColumnEntity(statement, (ColumnItem) entity);
            }

            public void bindColumnEntity(SupportSQLiteStatement statement, ColumnItem entity) {
                // The id is bound even when it is 0. The nullif in the SQL handles that case, so
                // no special case is needed here.
                statement.bindLong(1, entity.getId());
                // Positions 2 to 14 come from the Column. When it is null, all of them are bound
                // NULL below, and that is the only shape getColumns maps back to a null Column.
                Column column = entity.getColumn();
                if (column != null) {
                    if (column.getCouponId() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, column.getCouponId());
                    }
                    if (column.getColumnId() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, column.getColumnId());
                    }
                    // origin, multiplier and super3_type are bound as integers without a null
                    // branch. Any row written from a real Column therefore has them set.
                    statement.bindLong(4, column.getOrigin());
                    if (column.getGameType() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, column.getGameType());
                    }
                    statement.bindLong(6, column.getMultiplier());
                    statement.bindLong(7, column.getSuper3Type());
                    // game_system is stored as the converter's string, or as NULL when the
                    // converter returns null. getColumns turns it back with fromJson2.
                    String dataString = StringListConverter.toJson2(column.getGameSystem());
                    if (dataString == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, dataString);
                    }
                    // Both flags are stored as 1 or 0. getColumns reads any nonzero value as true.
                    statement.bindLong(9, column.getKinoBonus() ? 1L : 0L);
                    statement.bindLong(10, column.getKinoC2W() ? 1L : 0L);
                    statement.bindLong(11, column.getGameTypeSystem());
                    statement.bindLong(12, column.getSequentialNumbers());
                    // Both costs are stored as doubles, and getColumns reads them back with
                    // getDouble at full precision.
                    statement.bindDouble(13, column.getCost());
                    statement.bindDouble(14, column.getBaseCost());
                    return;
                }
                // Without a Column, every position from 2 to 14 becomes NULL, so only the id
                // carries data.
                statement.bindNull(2);
                statement.bindNull(3);
                statement.bindNull(4);
                statement.bindNull(5);
                statement.bindNull(6);
                statement.bindNull(7);
                statement.bindNull(8);
                statement.bindNull(9);
                statement.bindNull(10);
                statement.bindNull(11);
                statement.bindNull(12);
                statement.bindNull(13);
                statement.bindNull(14);
            }
        };
        // Each saved_column_number row holds one number: a column_id string that ties it to a
        // column, its index, its value as a string and a flag. Rows are found again only through
        // that column_id.
        this.__insertAdapterOfNumberItem = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                // Five placeholders, which match positions 1 to 5 in bindNumberEntity.
                return "INSERT OR REPLACE INTO `saved_column_number`(`id`,`column_id`,`index`,`value`,`is_special`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindNumberEntity(statement, (NumberItem) entity);
            }

            // The fallback path covers positions 2 to 5 together, which is the shape getNumbers maps
            // back to a null Number.
            public void bindNumberEntity(SupportSQLiteStatement statement, NumberItem entity) {
                // The id is bound as it stands, with 0 left to the SQL's nullif.
                statement.bindLong(1, entity.getId());
                // The type is fully qualified to keep it apart from java.lang.Number.
                gr.dorberen.data.model.local.jalvedor.Number number = entity.getNumber();
                if (number != null) {
                    if (number.getColumnId() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, number.getColumnId());
                    }
                    // The index has no null branch and is stored as an integer. getNumbers reads
                    // it with getInt.
                    statement.bindLong(3, number.getIndex());
                    if (number.getValue() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, number.getValue());
                    }
                    // Stored as 1 or 0. getNumbers turns any nonzero value back into true.
                    statement.bindLong(5, number.isSpecial() ? 1L : 0L);
                    return;
                }
                statement.bindNull(2);
                statement.bindNull(3);
                statement.bindNull(4);
                statement.bindNull(5);
            }
        };
        // A delete keyed on coupon_id and type, both taken from the AlleTo and its Coupon. The
        // barcode plays no part. A row saved without a Coupon has a NULL coupon_id, so this delete
        // can never match it.
        this.__updateAdapterOfAlleTo = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `saved_coupon` WHERE `coupon_id` = ? AND `type` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Any entity that is not an AlleTo throws ClassCastException at this cast.
                bindDeleteEntity(statement, (AlleTo) entity);
            }

            public void bindDeleteEntity(SupportSQLiteStatement statement, AlleTo entity) {
                // Positions are bound out of their order in the text. Type goes to 2 and coupon_id
                // to 1, matching the order of the WHERE clause.
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                Coupon coupon = entity.getCoupon();
                // A null Coupon or a null coupon id binds NULL. Because = NULL is never true in
                // SQL, the delete then removes nothing and the count is 0.
                if (coupon != null) {
                    if (coupon.getCouponId() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, coupon.getCouponId());
                    }
                } else {
                    statement.bindNull(1);
                }
            }
        };
        // A single compiled statement shared by every call to deleteByStateAndId. Room hands it
        // out through acquire and takes it back through release.
        this.deleteCouponStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Matches type and the exact coupon_barcode, unlike the LIKE lookup in
                // getCouponsLike.
                return "DELETE FROM saved_coupon WHERE type == (?) AND coupon_barcode == (?)";
            }
        };
    }

    /**
     * Writes only the saved_coupon row. Columns and numbers go through insertColumns and
     * insertNumbers. If the insert throws, setTransactionSuccessful is skipped and endTransaction
     * in finally rolls the transaction back.
     */
    @Override
    public Long insertCoupon(AlleTo jalveDor) {
        // Throws on the main thread unless the database was built to allow main-thread queries, so
        // callers must run this on a background thread.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // insertAndReturnId binds the AlleTo, runs the upsert and returns the rowid SQLite
            // reports for the insert. The long is boxed into the Long result.
            long _result = this.__insertAdapterOfAlleTo.insertAndReturnId(jalveDor);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the saved_coupon row whose coupon_id and type match the given AlleTo, and returns
     * how many rows went, from 0 upward. Only the saved_coupon statement runs here. If it throws,
     * endTransaction in finally rolls back, because setTransactionSuccessful was never reached.
     */
    @Override
    public int deleteCoupon(AlleTo jalveDor) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // handle binds the entity, runs the delete and returns the count of affected rows.
            // That count is 0 when nothing matched.
            int _result = this.__updateAdapterOfAlleTo.handle(jalveDor);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    // Deletes the saved coupons of the given type and barcode; returns the number of rows removed.
    @Override
    public int deleteByStateAndId(String type, String couponBarcode) {
        this.database.assertNotMainThread();
        // acquire returns the shared compiled statement. Both placeholders are bound again on
        // every call, so nothing from an earlier call carries over.
        SupportSQLiteStatement _stmt = this.deleteCouponStatement.acquire();
        // A null type or barcode binds NULL. Since == NULL never holds, the call then deletes
        // nothing and returns 0.
        if (type == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, type);
        }
        if (couponBarcode == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, couponBarcode);
        }
        // The binding happens before the transaction begins. Only the execution runs inside it.
        this.database.beginTransaction();
        int _result;
        try {
            _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // release is handed the statement in finally, after endTransaction, so that call runs even
            // when the delete throws.
            this.deleteCouponStatement.release(_stmt);
        }
        return _result;
    }

    /**
     * Inserts the whole list of ColumnItem into saved_coupon_column in one transaction. If any
     * element fails, the rows written before it are rolled back as well. The returned list comes
     * from the insert adapter.
     */
    @Override
    public List insertColumns(List col) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The list holds one rowid for each input element, in input order. An empty input
            // produces an empty list and writes nothing.
            List _result = this.__insertAdapterOfColumnItem.insertAndReturnIdsList(col);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts the NumberItem list into saved_column_number in one transaction, with the same
     * all-or-nothing rollback as insertColumns.
     */
    @Override
    public List insertNumbers(List numbers) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // getNumbers later finds these rows by the column_id string inside each Number, not by
            // any id returned here. That string must therefore match the saved column's column_id.
            List _result = this.__insertAdapterOfNumberItem.insertAndReturnIdsList(numbers);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns a Single that yields every saved coupon of one type whose barcode matches a LIKE
     * pattern. The arguments are bound now. The query runs each time the Single is subscribed, on
     * the subscribing thread, so a scheduler must be chosen by the caller.
     */
    @Override
    public Single getCouponsLike(String type, String code) {
        // code reaches LIKE unchanged, so the caller supplies any % or _ wildcards. "AB%" matches
        // barcodes that start with AB. "AB" matches only a barcode equal to AB, ignoring ASCII
        // case as SQLite LIKE does by default.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM saved_coupon WHERE type == (?) AND coupon_barcode LIKE ?", 2);
        // A null type binds NULL. Since type == NULL never holds, the Single then emits an empty
        // list.
        if (type == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, type);
        }
        if (code == null) {
            _sql.bindNull(2);
        } else {
            _sql.bindString(2, code);
        }
        return Single.fromCallable(new Callable<List<AlleTo>>() {
            @Override
            public List<AlleTo> call() {
                // Holds the side bets rebuilt for the current row. Both branches below assign it
                // on every row, so nothing leaks from one row to the next.
                PriraTra temp;
                // false means the cursor is not first copied into memory. It stays open over the
                // live query until the finally closes it.
                Cursor _cursor = DBUtil.query(CouponDaoImpl.this.database, _sql, false);
                try {
                    // Indexes are looked up by name once, before the loop. If a column is missing,
                    // this throws before any row is read.
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_locale");
                    int _cursorIndexOfStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "status_message");
                    int _cursorIndexOfCouponBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_barcode");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
                    int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
                    int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfConsecutiveDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutive_draws");
                    int _cursorIndexOfFutureDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "future_draws");
                    int _cursorIndexOfProto = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_game");
                    int _cursorIndexOfColumnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_columns_amount");
                    int _cursorIndexOfOddsEvensSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_odd_even");
                    int _cursorIndexOfOddsEvensAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_odd_even_amount");
                    int _cursorIndexOfColumnNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_columns");
                    // Sized from the row count. A query with no match returns this empty list,
                    // never null.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Type, name, cost and game id are read first, because the AlleTo and
                        // Coupon constructors take them as arguments.
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        double _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                        String _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                        // The side bets are absent when all of their columns are null
                        if (_cursor.isNull(_cursorIndexOfColumnAmount) && _cursor.isNull(_cursorIndexOfOddsEvensSelection) && _cursor.isNull(_cursorIndexOfOddsEvensAmount) && _cursor.isNull(_cursorIndexOfColumnNumbers)) {
                            temp = null;
                        } else {
                            // A PriraTra is built if even one side-bet column holds a value, and
                            // the null ones then read as 0 or null. For example, a row with only
                            // sidebet_odd_even set gives both amounts as 0.
                            PriraTra _tmpPriraTra = new PriraTra();
                            _tmpPriraTra.setColumnAmount(_cursor.getFloat(_cursorIndexOfColumnAmount));
                            _tmpPriraTra.setOddsEvensSelection(_cursor.getString(_cursorIndexOfOddsEvensSelection));
                            _tmpPriraTra.setOddsEvensAmount(_cursor.getFloat(_cursorIndexOfOddsEvensAmount));
                            _tmpPriraTra.setColumnNumbers(StringListConverter.fromJson2(_cursor.getString(_cursorIndexOfColumnNumbers)));
                            temp = _tmpPriraTra;
                        }
                        // A Coupon is always built and passed on, even for a row written without
                        // one. Its fields then read as null or 0.
                        Coupon _tmpCoupon = new Coupon(_tmpGameId);
                        _tmpCoupon.setCouponId(_cursor.getString(_cursorIndexOfCouponId));
                        _tmpCoupon.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
                        _tmpCoupon.setDate(_cursor.getLong(_cursorIndexOfDate));
                        _tmpCoupon.setConsecutiveDraws(_cursor.getInt(_cursorIndexOfConsecutiveDraws));
                        _tmpCoupon.setFutureDraws(_cursor.getInt(_cursorIndexOfFutureDraws));
                        // secondary_game holds 1 or 0 from the insert. Any nonzero value becomes
                        // true.
                        _tmpCoupon.setProto(_cursor.getInt(_cursorIndexOfProto) != 0);
                        _tmpCoupon.setPriraTra(temp);
                        // Locale, status message and barcode are not constructor arguments, so
                        // they are set on the item afterward.
                        AlleTo _item = new AlleTo(_tmpType, _tmpCoupon, _tmpName, _tmpCost);
                        _item.setCouponLocale(_cursor.getString(_cursorIndexOfLocale));
                        _item.setStatusMessage(_cursor.getString(_cursorIndexOfStatusMessage));
                        _item.setCouponBarcode(_cursor.getString(_cursorIndexOfCouponBarcode));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed even if mapping a row throws, so a failed read does not leave the
                    // cursor open.
                    _cursor.close();
                }
            }

            // The pooled query goes back only when this callable is garbage-collected, not after
            // call. Every subscription to the same Single therefore reruns the same bound query.
            protected void finalize() {
                _sql.release();
            }
        });
    }

    /**
     * The first argument, status, is bound to the game_id placeholder, and the second, type, to
     * the type placeholder. For example, ("g1", "t") returns the rows with game_id g1 and type t.
     * The rows are mapped the same way as in getCouponsLike.
     */
    @Override
    public Single getCouponsByGame(String status, String type) {
        // Both conditions are exact equality. A null for either argument binds NULL and yields an
        // empty list.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM saved_coupon WHERE type == (?) AND game_id == (?)", 2);
        if (type == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, type);
        }
        if (status == null) {
            _sql.bindNull(2);
        } else {
            _sql.bindString(2, status);
        }
        return Single.fromCallable(new Callable<List<AlleTo>>() {
            @Override
            public List<AlleTo> call() {
                PriraTra temp;
                // The cursor is opened again on each subscription, so a later subscriber sees rows
                // written after this method was called.
                Cursor _cursor = DBUtil.query(CouponDaoImpl.this.database, _sql, false);
                try {
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_locale");
                    int _cursorIndexOfStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "status_message");
                    int _cursorIndexOfCouponBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_barcode");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
                    int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
                    int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfConsecutiveDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutive_draws");
                    int _cursorIndexOfFutureDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "future_draws");
                    int _cursorIndexOfProto = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_game");
                    int _cursorIndexOfColumnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_columns_amount");
                    int _cursorIndexOfOddsEvensSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_odd_even");
                    int _cursorIndexOfOddsEvensAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_odd_even_amount");
                    int _cursorIndexOfColumnNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_columns");
                    // The list is empty when no coupon matches the game and type.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        double _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                        String _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                        // This is the same all-null rule for side bets. On insert, all four are
                        // written as NULL exactly when the Coupon or its PriraTra is null.
                        if (_cursor.isNull(_cursorIndexOfColumnAmount) && _cursor.isNull(_cursorIndexOfOddsEvensSelection) && _cursor.isNull(_cursorIndexOfOddsEvensAmount) && _cursor.isNull(_cursorIndexOfColumnNumbers)) {
                            temp = null;
                        } else {
                            PriraTra _tmpPriraTra = new PriraTra();
                            _tmpPriraTra.setColumnAmount(_cursor.getFloat(_cursorIndexOfColumnAmount));
                            _tmpPriraTra.setOddsEvensSelection(_cursor.getString(_cursorIndexOfOddsEvensSelection));
                            _tmpPriraTra.setOddsEvensAmount(_cursor.getFloat(_cursorIndexOfOddsEvensAmount));
                            _tmpPriraTra.setColumnNumbers(StringListConverter.fromJson2(_cursor.getString(_cursorIndexOfColumnNumbers)));
                            temp = _tmpPriraTra;
                        }
                        // new Coupon takes the game id. The other coupon fields are copied from
                        // the row afterward.
                        Coupon _tmpCoupon = new Coupon(_tmpGameId);
                        _tmpCoupon.setCouponId(_cursor.getString(_cursorIndexOfCouponId));
                        _tmpCoupon.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
                        _tmpCoupon.setDate(_cursor.getLong(_cursorIndexOfDate));
                        _tmpCoupon.setConsecutiveDraws(_cursor.getInt(_cursorIndexOfConsecutiveDraws));
                        _tmpCoupon.setFutureDraws(_cursor.getInt(_cursorIndexOfFutureDraws));
                        _tmpCoupon.setProto(_cursor.getInt(_cursorIndexOfProto) != 0);
                        _tmpCoupon.setPriraTra(temp);
                        // The AlleTo gets the Coupon rebuilt above, whether or not the row was
                        // saved with one.
                        AlleTo _item = new AlleTo(_tmpType, _tmpCoupon, _tmpName, _tmpCost);
                        _item.setCouponLocale(_cursor.getString(_cursorIndexOfLocale));
                        _item.setStatusMessage(_cursor.getString(_cursorIndexOfStatusMessage));
                        _item.setCouponBarcode(_cursor.getString(_cursorIndexOfCouponBarcode));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on both success and failure.
                    _cursor.close();
                }
            }

            // release puts the RoomSQLiteQuery back into Room's shared pool, where a later acquire
            // call can reuse it.
            protected void finalize() {
                _sql.release();
            }
        });
    }

    @Override
    public Single getCouponsByGameAndDate(String status, String type, long date) {
        // Bound like getCouponsByGame, with the date added at placeholder 3. The date must equal the
        // stored value exactly; there is no range.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM saved_coupon WHERE type == (?) AND game_id == (?) AND date == (?)", 3);
        // As in getCouponsByGame, type goes to placeholder 1 and the status argument to game_id at
        // placeholder 2.
        if (type == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, type);
        }
        if (status == null) {
            _sql.bindNull(2);
        } else {
            _sql.bindString(2, status);
        }
        // The date has no null case, so it always takes part in the match. A row inserted without
        // a Coupon has a NULL date and never matches, even for a date of 0, although it reads back
        // with date 0.
        _sql.bindLong(3, date);
        return Single.fromCallable(new Callable<List<AlleTo>>() {
            @Override
            public List<AlleTo> call() {
                PriraTra temp;
                // The query runs on the subscribing thread, and only when the Single is
                // subscribed.
                Cursor _cursor = DBUtil.query(CouponDaoImpl.this.database, _sql, false);
                try {
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_locale");
                    int _cursorIndexOfStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "status_message");
                    int _cursorIndexOfCouponBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_barcode");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
                    int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
                    int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfConsecutiveDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutive_draws");
                    int _cursorIndexOfFutureDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "future_draws");
                    int _cursorIndexOfProto = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_game");
                    int _cursorIndexOfColumnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_columns_amount");
                    int _cursorIndexOfOddsEvensSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_odd_even");
                    int _cursorIndexOfOddsEvensAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_odd_even_amount");
                    int _cursorIndexOfColumnNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_columns");
                    // Empty when no saved coupon has this type, game and exact date.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        double _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                        String _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                        // NULL in all four side-bet columns yields a null PriraTra. Otherwise one
                        // is built.
                        if (_cursor.isNull(_cursorIndexOfColumnAmount) && _cursor.isNull(_cursorIndexOfOddsEvensSelection) && _cursor.isNull(_cursorIndexOfOddsEvensAmount) && _cursor.isNull(_cursorIndexOfColumnNumbers)) {
                            temp = null;
                        } else {
                            PriraTra _tmpPriraTra = new PriraTra();
                            _tmpPriraTra.setColumnAmount(_cursor.getFloat(_cursorIndexOfColumnAmount));
                            _tmpPriraTra.setOddsEvensSelection(_cursor.getString(_cursorIndexOfOddsEvensSelection));
                            _tmpPriraTra.setOddsEvensAmount(_cursor.getFloat(_cursorIndexOfOddsEvensAmount));
                            _tmpPriraTra.setColumnNumbers(StringListConverter.fromJson2(_cursor.getString(_cursorIndexOfColumnNumbers)));
                            temp = _tmpPriraTra;
                        }
                        Coupon _tmpCoupon = new Coupon(_tmpGameId);
                        _tmpCoupon.setCouponId(_cursor.getString(_cursorIndexOfCouponId));
                        _tmpCoupon.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
                        // The date is read with getLong, which matches the bindLong used on
                        // insert, so the stored value comes back unchanged.
                        _tmpCoupon.setDate(_cursor.getLong(_cursorIndexOfDate));
                        _tmpCoupon.setConsecutiveDraws(_cursor.getInt(_cursorIndexOfConsecutiveDraws));
                        _tmpCoupon.setFutureDraws(_cursor.getInt(_cursorIndexOfFutureDraws));
                        _tmpCoupon.setProto(_cursor.getInt(_cursorIndexOfProto) != 0);
                        _tmpCoupon.setPriraTra(temp);
                        AlleTo _item = new AlleTo(_tmpType, _tmpCoupon, _tmpName, _tmpCost);
                        _item.setCouponLocale(_cursor.getString(_cursorIndexOfLocale));
                        _item.setStatusMessage(_cursor.getString(_cursorIndexOfStatusMessage));
                        _item.setCouponBarcode(_cursor.getString(_cursorIndexOfCouponBarcode));
                        // One AlleTo per row, in the order the cursor returns the rows, since the
                        // query has no ORDER BY.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in the other readers, the bound query is released only when this callable is
            // collected.
            protected void finalize() {
                _sql.release();
            }
        });
    }

    /**
     * Filters on type and exact date only, across all games and barcodes.
     */
    @Override
    public Single getCouponsByDate(String type, long date) {
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM saved_coupon WHERE type == (?) AND date == (?)", 2);
        if (type == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, type);
        }
        // A date of 0 does not find coupons saved without a Coupon, whose date column is NULL.
        _sql.bindLong(2, date);
        return Single.fromCallable(new Callable<List<AlleTo>>() {
            @Override
            public List<AlleTo> call() {
                PriraTra temp;
                // Opened on each subscription and closed in the finally below.
                Cursor _cursor = DBUtil.query(CouponDaoImpl.this.database, _sql, false);
                try {
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_locale");
                    int _cursorIndexOfStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "status_message");
                    int _cursorIndexOfCouponBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_barcode");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
                    int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
                    int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfConsecutiveDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutive_draws");
                    int _cursorIndexOfFutureDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "future_draws");
                    int _cursorIndexOfProto = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_game");
                    int _cursorIndexOfColumnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_columns_amount");
                    int _cursorIndexOfOddsEvensSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_odd_even");
                    int _cursorIndexOfOddsEvensAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_odd_even_amount");
                    int _cursorIndexOfColumnNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_columns");
                    // Empty when nothing matches the type and date.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        double _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                        String _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                        if (_cursor.isNull(_cursorIndexOfColumnAmount) && _cursor.isNull(_cursorIndexOfOddsEvensSelection) && _cursor.isNull(_cursorIndexOfOddsEvensAmount) && _cursor.isNull(_cursorIndexOfColumnNumbers)) {
                            temp = null;
                        } else {
                            PriraTra _tmpPriraTra = new PriraTra();
                            _tmpPriraTra.setColumnAmount(_cursor.getFloat(_cursorIndexOfColumnAmount));
                            _tmpPriraTra.setOddsEvensSelection(_cursor.getString(_cursorIndexOfOddsEvensSelection));
                            _tmpPriraTra.setOddsEvensAmount(_cursor.getFloat(_cursorIndexOfOddsEvensAmount));
                            _tmpPriraTra.setColumnNumbers(StringListConverter.fromJson2(_cursor.getString(_cursorIndexOfColumnNumbers)));
                            temp = _tmpPriraTra;
                        }
                        // The Coupon and AlleTo are rebuilt in the same way as in the other coupon
                        // readers.
                        Coupon _tmpCoupon = new Coupon(_tmpGameId);
                        _tmpCoupon.setCouponId(_cursor.getString(_cursorIndexOfCouponId));
                        _tmpCoupon.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
                        _tmpCoupon.setDate(_cursor.getLong(_cursorIndexOfDate));
                        _tmpCoupon.setConsecutiveDraws(_cursor.getInt(_cursorIndexOfConsecutiveDraws));
                        _tmpCoupon.setFutureDraws(_cursor.getInt(_cursorIndexOfFutureDraws));
                        _tmpCoupon.setProto(_cursor.getInt(_cursorIndexOfProto) != 0);
                        _tmpCoupon.setPriraTra(temp);
                        AlleTo _item = new AlleTo(_tmpType, _tmpCoupon, _tmpName, _tmpCost);
                        _item.setCouponLocale(_cursor.getString(_cursorIndexOfLocale));
                        _item.setStatusMessage(_cursor.getString(_cursorIndexOfStatusMessage));
                        _item.setCouponBarcode(_cursor.getString(_cursorIndexOfCouponBarcode));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when the callable is collected, so repeated subscriptions
            // share the same binding.
            protected void finalize() {
                _sql.release();
            }
        });
    }

    /**
     * Returns every saved number whose column_id equals id. There is no ORDER BY, so the rows come
     * back in whatever order SQLite returns, not necessarily by index.
     */
    @Override
    public Single getNumbers(String id) {
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM saved_column_number WHERE column_id == (?)", 1);
        // A null id binds NULL and matches no row, so the list comes back empty.
        if (id == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, id);
        }
        return Single.fromCallable(new Callable<List<NumberItem>>() {
            @Override
            public List<NumberItem> call() {
                // Holds the Number rebuilt for the current row. Both branches below assign it on
                // every row.
                gr.dorberen.data.model.local.jalvedor.Number temp;
                Cursor _cursor = DBUtil.query(CouponDaoImpl.this.database, _sql, false);
                try {
                    // The id index is resolved along with the four data columns. A missing column
                    // throws before the loop.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "column_id");
                    int _cursorIndexOfKinoSbNumberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    int _cursorIndexOfKinoSbValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    int _cursorIndexOfKinoSbSpecial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_special");
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The id is read for every row, so a NumberItem whose Number is null still
                        // keeps its rowid.
                        if (_cursor.isNull(_cursorIndexOfColumnId) && _cursor.isNull(_cursorIndexOfKinoSbNumberIndex) && _cursor.isNull(_cursorIndexOfKinoSbValue) && _cursor.isNull(_cursorIndexOfKinoSbSpecial)) {
                            temp = null;
                        } else {
                            String _tmpColumnId = _cursor.getString(_cursorIndexOfColumnId);
                            // index and is_special are read with getInt. A NULL in either one,
                            // while another column holds a value, reads as 0 and false.
                            int _tmpKinoSbNumberIndex = _cursor.getInt(_cursorIndexOfKinoSbNumberIndex);
                            String _tmpKinoSbValue = _cursor.getString(_cursorIndexOfKinoSbValue);
                            boolean _tmpKinoSbSpecial = _cursor.getInt(_cursorIndexOfKinoSbSpecial) != 0;
                            // The four-argument constructor takes the values in column order:
                            // column_id, index, value, special.
                            temp = new gr.dorberen.data.model.local.jalvedor.Number(_tmpColumnId, _tmpKinoSbNumberIndex, _tmpKinoSbValue, _tmpKinoSbSpecial);
                        }
                        // A NumberItem is built with setters, so its id and Number are set
                        // separately.
                        NumberItem _item = new NumberItem();
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        _item.setNumber(temp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether or not mapping succeeded.
                    _cursor.close();
                }
            }

            // Returns the pooled query when this callable is garbage-collected.
            protected void finalize() {
                _sql.release();
            }
        });
    }

    /**
     * Returns the columns saved under one coupon_id, matched exactly. Each row becomes a
     * ColumnItem holding its rowid and either a Column or, when all 13 data fields are NULL, a
     * null Column.
     */
    @Override
    public Single getColumns(String couponId) {
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM saved_coupon_column WHERE coupon_id == (?)", 1);
        // A null couponId binds NULL, which matches nothing, so the list comes back empty.
        if (couponId == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, couponId);
        }
        return Single.fromCallable(new Callable<List<ColumnItem>>() {
            @Override
            public List<ColumnItem> call() {
                // Holds the Column for the current row. Both branches assign it on every row.
                Column temp;
                Cursor _cursor = DBUtil.query(CouponDaoImpl.this.database, _sql, false);
                try {
                    // All 14 indexes are resolved before the loop. If a column is missing, this
                    // throws before any row is mapped.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
                    int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "column_id");
                    int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
                    int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type");
                    int _cursorIndexOfMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "multiplier");
                    int _cursorIndexOfSuper3Type = CursorUtil.getColumnIndexOrThrow(_cursor, "super3_type");
                    int _cursorIndexOfGameSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "game_system");
                    int _cursorIndexOfKinoBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "kino_bonus");
                    int _cursorIndexOfKinoC2w = CursorUtil.getColumnIndexOrThrow(_cursor, "kino_c2w");
                    int _cursorIndexOfGameTypeSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type_system");
                    int _cursorIndexOfSequentialNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "sequential_numbers");
                    int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    int _cursorIndexOfBaseCost = CursorUtil.getColumnIndexOrThrow(_cursor, "base_cost");
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // All 13 must be NULL for a null Column. A row written from a real Column
                        // always has origin, multiplier, cost and the other integer and double
                        // fields set, so it never takes this branch.
                        if (_cursor.isNull(_cursorIndexOfCouponId) && _cursor.isNull(_cursorIndexOfColumnId) && _cursor.isNull(_cursorIndexOfOrigin) && _cursor.isNull(_cursorIndexOfGameType) && _cursor.isNull(_cursorIndexOfMultiplier) && _cursor.isNull(_cursorIndexOfSuper3Type) && _cursor.isNull(_cursorIndexOfGameSystem) && _cursor.isNull(_cursorIndexOfKinoBonus) && _cursor.isNull(_cursorIndexOfKinoC2w) && _cursor.isNull(_cursorIndexOfGameTypeSystem) && _cursor.isNull(_cursorIndexOfSequentialNumbers) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfBaseCost)) {
                            temp = null;
                        } else {
                            Column _tmpColumn = new Column();
                            _tmpColumn.setCouponId(_cursor.getString(_cursorIndexOfCouponId));
                            _tmpColumn.setColumnId(_cursor.getString(_cursorIndexOfColumnId));
                            _tmpColumn.setOrigin(_cursor.getInt(_cursorIndexOfOrigin));
                            _tmpColumn.setGameType(_cursor.getString(_cursorIndexOfGameType));
                            _tmpColumn.setMultiplier(_cursor.getInt(_cursorIndexOfMultiplier));
                            _tmpColumn.setSuper3Type(_cursor.getInt(_cursorIndexOfSuper3Type));
                            // game_system goes back through fromJson2, and a stored NULL reaches
                            // it as null.
                            _tmpColumn.setGameSystem(StringListConverter.fromJson2(_cursor.getString(_cursorIndexOfGameSystem)));
                            // Both flags were stored as 1 or 0. Any nonzero value reads as true.
                            _tmpColumn.setKinoBonus(_cursor.getInt(_cursorIndexOfKinoBonus) != 0);
                            _tmpColumn.setKinoC2W(_cursor.getInt(_cursorIndexOfKinoC2w) != 0);
                            _tmpColumn.setGameTypeSystem(_cursor.getInt(_cursorIndexOfGameTypeSystem));
                            _tmpColumn.setSequentialNumbers(_cursor.getInt(_cursorIndexOfSequentialNumbers));
                            // Both costs are read with getDouble, matching the bindDouble used on
                            // insert.
                            _tmpColumn.setCost(_cursor.getDouble(_cursorIndexOfCost));
                            _tmpColumn.setBaseCost(_cursor.getDouble(_cursorIndexOfBaseCost));
                            temp = _tmpColumn;
                        }
                        ColumnItem _item = new ColumnItem();
                        // The id is set for every row, including rows whose Column is null.
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        _item.setColumn(temp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable is collected.
            protected void finalize() {
                _sql.release();
            }
        });
    }

    /**
     * The id argument is compared with the type column, so this returns every saved coupon of that
     * type, whatever its game, date or barcode.
     */
    @Override
    public Single getCoupons(String id) {
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM saved_coupon WHERE type == (?)", 1);
        // A null id binds NULL and the Single emits an empty list.
        if (id == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, id);
        }
        return Single.fromCallable(new Callable<List<AlleTo>>() {
            @Override
            public List<AlleTo> call() {
                PriraTra temp;
                // Runs on each subscription, on the thread that subscribes.
                Cursor _cursor = DBUtil.query(CouponDaoImpl.this.database, _sql, false);
                try {
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_locale");
                    int _cursorIndexOfStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "status_message");
                    int _cursorIndexOfCouponBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_barcode");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
                    int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_id");
                    int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
                    int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfConsecutiveDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutive_draws");
                    int _cursorIndexOfFutureDraws = CursorUtil.getColumnIndexOrThrow(_cursor, "future_draws");
                    int _cursorIndexOfProto = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_game");
                    int _cursorIndexOfColumnAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_columns_amount");
                    int _cursorIndexOfOddsEvensSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_odd_even");
                    int _cursorIndexOfOddsEvensAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_odd_even_amount");
                    int _cursorIndexOfColumnNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "sidebet_columns");
                    // Sized to the row count, and empty when no coupon has this type.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpType = _cursor.getString(_cursorIndexOfType);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        double _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
                        String _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                        // NULL in all four side-bet columns gives a null PriraTra. Any other mix
                        // builds one, with 0 or null in place of the NULL columns.
                        if (_cursor.isNull(_cursorIndexOfColumnAmount) && _cursor.isNull(_cursorIndexOfOddsEvensSelection) && _cursor.isNull(_cursorIndexOfOddsEvensAmount) && _cursor.isNull(_cursorIndexOfColumnNumbers)) {
                            temp = null;
                        } else {
                            PriraTra _tmpPriraTra = new PriraTra();
                            _tmpPriraTra.setColumnAmount(_cursor.getFloat(_cursorIndexOfColumnAmount));
                            _tmpPriraTra.setOddsEvensSelection(_cursor.getString(_cursorIndexOfOddsEvensSelection));
                            _tmpPriraTra.setOddsEvensAmount(_cursor.getFloat(_cursorIndexOfOddsEvensAmount));
                            _tmpPriraTra.setColumnNumbers(StringListConverter.fromJson2(_cursor.getString(_cursorIndexOfColumnNumbers)));
                            temp = _tmpPriraTra;
                        }
                        // A Coupon is built for every row, so rows saved without one come back
                        // with null strings and zero numbers.
                        Coupon _tmpCoupon = new Coupon(_tmpGameId);
                        _tmpCoupon.setCouponId(_cursor.getString(_cursorIndexOfCouponId));
                        _tmpCoupon.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
                        _tmpCoupon.setDate(_cursor.getLong(_cursorIndexOfDate));
                        _tmpCoupon.setConsecutiveDraws(_cursor.getInt(_cursorIndexOfConsecutiveDraws));
                        _tmpCoupon.setFutureDraws(_cursor.getInt(_cursorIndexOfFutureDraws));
                        _tmpCoupon.setProto(_cursor.getInt(_cursorIndexOfProto) != 0);
                        _tmpCoupon.setPriraTra(temp);
                        AlleTo _item = new AlleTo(_tmpType, _tmpCoupon, _tmpName, _tmpCost);
                        _item.setCouponLocale(_cursor.getString(_cursorIndexOfLocale));
                        _item.setStatusMessage(_cursor.getString(_cursorIndexOfStatusMessage));
                        _item.setCouponBarcode(_cursor.getString(_cursorIndexOfCouponBarcode));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed in every case, including when the mapping throws.
                    _cursor.close();
                }
            }

            // Hands the query back to Room's pool once this callable is garbage-collected, not
            // after each run.
            protected void finalize() {
                _sql.release();
            }
        });
    }
}
