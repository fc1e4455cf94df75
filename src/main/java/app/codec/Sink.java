package app.codec;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Receives a stream of bytes.
 */
public interface Sink extends Closeable, Flushable {
    /**
     * Removes {@code byteCount} bytes from {@code source} and appends them to
     * this.
     */
    void write(Buffer source, long byteCount);

    /**
     * flush and close drop the checked IOException of Flushable and Closeable.
     */
    @Override void flush();

    /** Returns the timeout for this sink. */
    Timeout timeout();

    @Override void close();
}
