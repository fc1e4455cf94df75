/*
 * Declares a SQLite database handle. It offers raw and SqliteQuery-based queries that return
 * Android Cursors, statement compilation, SQL execution with optional bind arguments, and
 * transaction control through begin, mark successful and end.
 */
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {

    Cursor query(String query);

    List getAttachedDbs();

    Cursor query(SqliteQuery query);

    String getPath();

    void beginTransaction();

    void execSQL(String sql) ;

    SqliteStatement compileStatement(String sql) ;

    void setTransactionSuccessful() ;

    boolean isOpen() ;

    void execSQL(String sql, Object[] bindArgs) ;

    void endTransaction();

    /**
     * Takes Android's CancellationSignal, through which the caller can cancel the query.
     */
    Cursor query(SqliteQuery query,
                 CancellationSignal cancellationSignal) ;

    boolean inTransaction();

}
