package sqlite;

import java.io.Closeable;

/**
 * Binds values to the parameters of a statement.
 */
public interface SqliteBinder extends Closeable {
    /**
     * Bind a NULL value to this statement.
     *
     * @param index The 1-based index to the parameter to bind null to
     */
    void bindNull(int index);

    /**
     * Bind a long value to this statement.
     *
     * @param index The 1-based index to the parameter to bind to
     * @param value The value to bind
     */
    void bindLong(int index, long value);

    /**
     * Bind a double value to this statement.
     *
     * @param index The 1-based index to the parameter to bind to
     * @param value The value to bind
     */
    void bindDouble(int index, double value);

    /**
     * Bind a String value to this statement.
     *
     * @param index The 1-based index to the parameter to bind to
     * @param value The value to bind
     */
    void bindString(int index, String value);

    /**
     * Bind a byte array value to this statement.
     *
     * @param index The 1-based index to the parameter to bind to
     * @param value The value to bind
     */
    void bindBlob(int index, byte[] value);
}
