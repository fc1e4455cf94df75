package app.room;

import sqlite.SqliteBinder;
import sqlite.SqliteQuery;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class implements the {@link SqliteQuery}.
 */
public class RoomSQLiteQuery implements SqliteQuery, SqliteBinder {
    /**
     * Long arg bindings.
     */
    final long mLongBindings[];
    /**
     * Double arg bindings.
     */
    final double mDoubleBindings[];
    /**
     * String arg bindings.
     */
    final String mStringBindings[];
    /**
     * Byte array arg bindings.
     */
    final byte[][] mBlobBindings;
    /**
     * Raw arg type
     */
    private final int[] mTypes;
    /**
     * The maximum number of arguments count this query can handle
     */
    final int mCapacity;
    /**
     * Actual argument count for this query. Might be less than mCapacity
     */
    int mArgCount;
    private volatile String mQuery;

    /**
     * Released queries, keyed by their capacity.
     */
    static final TreeMap<Integer, SqliteQuery> queryPool = new TreeMap<>();

    private RoomSQLiteQuery(int capacity) {
        mCapacity = capacity;
        // Bind indexes start at 1, so each array has one extra slot and index 0 is never used. A
        // capacity of 3 gives arrays of length 4.
        int limit = capacity + 1;
        mTypes = new int[limit];
        mLongBindings = new long[limit];
        mDoubleBindings = new double[limit];
        mStringBindings = new String[limit];
        mBlobBindings = new byte[limit][];
    }

    /**
     * Chooses an existing query or creates a new one that can be filled with the given number
     * of arguments.
     *
     * @param query         The query to prepare.
     * @param argumentCount The number of query arguments.
     * @return a query that has space for the provided number of arguments.
     */
    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        synchronized (queryPool) {
            // Takes the smallest pooled query whose capacity is at least argumentCount. With
            // capacities 2 and 8 pooled, a request for 5 gets 8.
            final Map.Entry<Integer, SqliteQuery> entry =
                    queryPool.ceilingEntry(argumentCount);
            if (entry != null) {
                // The query is removed from the pool before reuse, so two callers never hold the
                // same instance.
                queryPool.remove(entry.getKey());
                RoomSQLiteQuery sqliteQuery = (RoomSQLiteQuery) entry.getValue();
                sqliteQuery.init(query, argumentCount);
                return sqliteQuery;
            }
        }
        // Nothing large enough is pooled, so a new query is built outside the lock with exactly
        // the requested capacity.
        RoomSQLiteQuery sqLiteQuery = new RoomSQLiteQuery(argumentCount);
        sqLiteQuery.init(query, argumentCount);
        return sqLiteQuery;
    }

    private static void trimPool() {
        // Above 15 entries, the pool is cut back to 10 by dropping the largest capacities; 16
        // entries lose 6.
        if (queryPool.size() > 15) {
            // drop the pooled queries with the largest capacity
            int prune = queryPool.size() - 10;
            Iterator<Integer> iterator = queryPool.descendingKeySet().iterator();
            while (prune-- > 0) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    /**
     * Puts this query back into the pool.
     */
    public void release() {
        synchronized (queryPool) {
            // The pool is keyed by capacity, so a released query replaces any pooled query of
            // equal capacity.
            queryPool.put(mCapacity, this);
            trimPool();
        }
    }

    void init(String query, int argCount) {
        mQuery = query;
        mArgCount = argCount;
    }

    @Override
    public String getSql() {
        return mQuery;
    }

    @Override
    public void bindTo(SqliteBinder sqliteaProgram) {
        // Only the first mArgCount slots are bound, even when the capacity is larger. A slot left
        // at type 0 binds nothing.
        for (int index = 1; index <= mArgCount; index++) {
            switch (mTypes[index]) {
                case 1:
                    sqliteaProgram.bindNull(index);
                    break;
                case 2:
                    sqliteaProgram.bindLong(index, mLongBindings[index]);
                    break;
                case 3:
                    sqliteaProgram.bindDouble(index, mDoubleBindings[index]);
                    break;
                case 4:
                    sqliteaProgram.bindString(index, mStringBindings[index]);
                    break;
                case 5:
                    sqliteaProgram.bindBlob(index, mBlobBindings[index]);
                    break;
            }
        }
    }

    /**
     * Closing does not return the query to the pool; release does that.
     */
    @Override
    public void close() {
        // no-op
    }

    @Override
    public void bindNull(int index) {
        mTypes[index] = 1;
    }

    @Override
    public void bindLong(int index, long value) {
        mTypes[index] = 2;
        mLongBindings[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        mTypes[index] = 3;
        mDoubleBindings[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        mTypes[index] = 4;
        mStringBindings[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        mTypes[index] = 5;
        mBlobBindings[index] = value;
    }
}
