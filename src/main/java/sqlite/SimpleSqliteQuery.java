package sqlite;

/**
 * The default implementation of {@link SqliteQuery}.
 */
public final class SimpleSqliteQuery implements SqliteQuery {
    private final String sql;
    /**
     * Kept by reference; changes to the array after construction alter what bindTo binds.
     */
    private final Object[] bindArgs;

    /**
     * Creates an SQlite query with the sql statement and no bind args.
     *
     * @param query The query to compile.
     */
    public SimpleSqliteQuery(String query) {
        // No bind args, so bindTo binds nothing.
        this(query, null);
    }

    /**
     * Constructor for the Query
     * @param query Sql query
     * @param bindArgs Arguments to bind
     */
    public SimpleSqliteQuery(String query, Object[] bindArgs) {
        this.sql = query;
        this.bindArgs = bindArgs;
    }

    /**
     * Binds all arguments into the statement.
     *
     * @param statement The statement to bind the args into
     * @param bindArgs The set of args to bind.
     */
    public static void bindAll(SqliteBinder statement, Object[] bindArgs) {
        // A null array binds nothing and throws nothing.
        if (bindArgs == null) {
            return;
        }
        int argCount = bindArgs.length;
        for (int i = 0; i < argCount; i++) {
            Object arg = bindArgs[i];
            // Positions are 1-based: bindArgs[0] binds to parameter 1, and bindArgs[2] to
            // parameter 3.
            bindValue(statement, i + 1, arg);
        }
    }

    private static void bindValue(SqliteBinder program, int position, Object bindValue) {
        // null goes first and maps to bindNull, since no instanceof test matches null.
        if (bindValue == null) {
            program.bindNull(position);
        } else if (bindValue instanceof byte[]) {
            program.bindBlob(position, (byte[]) bindValue);
        } else if (bindValue instanceof Float) {
            // Float widens to double, so for example 1.5f binds as 1.5.
            program.bindDouble(position, (Float) bindValue);
        } else if (bindValue instanceof Double) {
            program.bindDouble(position, (Double) bindValue);
        } else if (bindValue instanceof Long) {
            program.bindLong(position, (Long) bindValue);
        } else if (bindValue instanceof Integer) {
            // Integer, Short and Byte widen to long without loss.
            program.bindLong(position, (Integer) bindValue);
        } else if (bindValue instanceof Short) {
            program.bindLong(position, (Short) bindValue);
        } else if (bindValue instanceof Byte) {
            program.bindLong(position, (Byte) bindValue);
        } else if (bindValue instanceof String) {
            program.bindString(position, (String) bindValue);
        } else if (bindValue instanceof Boolean) {
            boolean bool = (Boolean) bindValue;
            // Booleans bind as integers: true becomes 1 and false becomes 0.
            program.bindLong(position, bool ? 1 : 0);
        } else {
            // Any other type, such as a Date, stops the bind at that position with an
            // IllegalArgumentException.
            throw new IllegalArgumentException("Cannot bind " + bindValue + " at index " + position
                    + " Supported types: null, byte[], float, "
                    + "double, long, int, short, byte, string");
        }
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SqliteBinder statement) {
        bindAll(statement, bindArgs);
    }
}
