/*
 * Wraps an okio Sink so that an IOException from write, flush or close goes to the onException
 * callback instead of reaching the caller.
 */
package app.io

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

open class SafeForwardingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit
) : ForwardingSink(delegate) {

    // Set after the first failure; later calls are ignored and written data is skipped
    private var closed = false

    override fun close() {
        if (closed) return
        try {
            super.close()
        } catch (e: IOException) {
            // A failed close also sets the flag, so a repeated close never calls the delegate
            // again.
            closed = true
            onException(e)
        }
    }

    override fun flush() {
        if (closed) return
        try {
            super.flush()
        } catch (e: IOException) {
            closed = true
            onException(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (closed) {
            // Skipping still removes byteCount bytes from the source buffer, as a real write
            // would, so the caller's buffer is drained the same way.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            closed = true
            onException(e)
        }
    }
}
