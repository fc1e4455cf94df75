/*
 * A compiled statement: parameters are bound through SqliteBinder, then it runs as an insert or an
 * update or delete.
 */
package sqlite;

public interface SqliteStatement extends SqliteBinder {

    long executeInsert();

    int executeUpdateDelete();

}
