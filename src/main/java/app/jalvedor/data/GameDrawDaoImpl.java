/*
 * Room-backed implementation of GameDrawDao over the game_draws table, whose rows pair a game id
 * with a stored draw response. Writes go through an insertion adapter built once in the
 * constructor and run synchronously inside a transaction on the caller's thread. Reads bind the id
 * into a pooled query right away but defer the cursor work to a Single, so the database is hit
 * only when the Single is subscribed. TextPair's first value maps to game_id and its second to
 * draw_response in both directions.
 */
package app.jalvedor.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import app.room.StatementException;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import pair.TextPair;

public final class GameDrawDaoImpl implements GameDrawDao {

    /**
     * Database that every statement and transaction in this class runs against.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement; insert is its only user.
     */
    private final EntityInsertionAdapter __insertAdapterOfTextPair;

    /**
     * The adapter's statement is only described here; Room compiles it when the adapter is first
     * used.
     */
    public GameDrawDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfTextPair = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // On a key or uniqueness conflict, SQLite's OR REPLACE deletes the conflicting row
                // and inserts the new one instead of failing.
                return "INSERT OR REPLACE INTO `game_draws`(`game_id`,`draw_response`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bindEntity(statement, (TextPair) entity);
            }

            public void bindEntity(final SupportSQLiteStatement statement,
                                   final TextPair entity) {
                // Placeholders are 1-based, so index 1 is game_id and index 2 is draw_response; a
                // null field goes to bindNull rather than bindString.
                if (entity.getFirst() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFirst());
                }
                if (entity.getSecond() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSecond());
                }
            }
        };
    }

    @Override
    public Long insert(final TextPair paar) {
        // Throws when called on the main thread unless the database allows main-thread queries, so
        // callers must run insert on a background thread.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // insertAndReturnId yields the SQLite rowid of the written row.
            final Long _result = __insertAdapterOfTextPair.insertAndReturnId(paar);
            // setTransactionSuccessful() runs only after the insert returns; if it throws, control goes straight to
            // finally.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction() runs on every path, including when the insert throws.
            __db.endTransaction();
        }
    }

    @Override
    public Single<TextPair> getByGameId(final String gameId) {
        final String _sql = "SELECT * FROM game_draws WHERE game_id == (?)";
        // Takes a pooled query sized for one argument; it goes back to the pool only in finalize
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding happens now on the calling thread, so the gameId is fixed when getByGameId is
        // called, not when the Single is subscribed.
        if (gameId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gameId);
        }
        // fromCallable defers the query: nothing runs until subscription, and each subscription
        // reruns call() against the same bound statement.
        return Single.fromCallable(new Callable<TextPair>() {
            @Override
            public TextPair call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are looked up by name, so column order in the table does
                    // not matter; a missing column throws before any row is read.
                    final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
                    final int _cursorIndexOfDrawResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "draw_response");
                    final TextPair _result;
                    // Only the first row is read; when there is no row, _result stays null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpGameId;
                        _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                        final String _tmpDrawResponse;
                        _tmpDrawResponse = _cursor.getString(_cursorIndexOfDrawResponse);
                        _result = new TextPair(_tmpGameId, _tmpDrawResponse);
                    } else {
                        _result = null;
                    }
                    // An empty result becomes an error because a Single cannot emit null. Example:
                    // asking for an id with no stored row makes the Single call onError with a
                    // StatementException whose message carries the SQL text.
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

            // The pooled statement is released only when this Callable is garbage-collected, not
            // after each call, so a later subscription can still reuse the bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
