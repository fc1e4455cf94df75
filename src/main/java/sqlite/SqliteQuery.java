/*
 * An implementation pairs SQL text with a bindTo step that fills its placeholders.
 */
package sqlite;

/**
 * A query with its SQL text and the arguments it binds to a program.
 */
public interface SqliteQuery {

    String getSql();

    void bindTo(SqliteBinder statement);
}
