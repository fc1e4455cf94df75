package app.io

import M2.c_2
import M2.g_2
import M2.x_2
import java.io.IOException

/**
 * Forwards to the delegate but reports IOExceptions through onException instead of throwing them.
 */
open class SafeForwardingSink(
    delegate: x_2,
    private val onException: (IOException) -> Unit
) : g_2(delegate) {

    // Set after the first failure; later calls are ignored and written data is skipped
    private var closed = false

    override fun close() {
        if (closed) return
        try {
            super.close()
        } catch (e: IOException) {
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

    override fun write(source: c_2, byteCount: Long) {
        if (closed) {
            // Consume the bytes so the caller's buffer drains as if they had been written.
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
