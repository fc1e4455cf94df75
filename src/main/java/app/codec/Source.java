package app.codec;

import java.io.Closeable;
import java.io.IOException;

/**
 * Supplies a stream of bytes.
 */
public interface Source extends Closeable {

    /**
     * Reads up to {@code byteCount} bytes into {@code sink} and returns the
     * number of bytes read.
     */
    long read(Buffer sink, long byteCount) ;

    /** Returns the timeout for this source. */
    Timeout timeout();

    /**
     * Unlike Sink, close keeps the checked IOException, so callers must handle it.
     */
    @Override void close() throws IOException;
}
