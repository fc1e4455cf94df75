/*
 * Unchecked exception that carries only a message string.
 */
package app.room;

public class StatementException extends RuntimeException {

    public StatementException(final String msg) {
        super(msg);
    }
}
