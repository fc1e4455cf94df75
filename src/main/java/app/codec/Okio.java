package app.codec;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Factory methods for sources and sinks.
 */
public abstract class Okio {

    /** Returns a source that reads from {@code in}. */
    public static final Source source(InputStream in) {
        // Every factory forwards to OkioJvm or OkioPlatform; this class only fixes the public
        // names and checked exceptions.
        return OkioJvm.sourceInputStream(in);
    }

    /** Returns a sink that writes to {@code out}. */
    public static final Sink sink(OutputStream out) {
        return OkioJvm.sinkOutputStream(out);
    }

    /** Returns a source that reads from {@code socket}. */
    public static final Source source(Socket socket) throws IOException {
        // Declares IOException because getting a socket's streams can fail, for example on a
        // closed socket.
        return OkioJvm.sourceSocket(socket);
    }

    /** Returns a sink that writes to {@code socket}. */
    public static final Sink sink(Socket socket) throws IOException {
        return OkioJvm.sinkSocket(socket);
    }

    /** Returns a source that reads from {@code file}. */
    public static final Source source(File file) throws FileNotFoundException {
        // Declares FileNotFoundException, so a missing or unopenable file surfaces at this call.
        return OkioJvm.openSource(file);
    }

    /** Returns a sink that writes to {@code file}. */
    public static final Sink sink(File file) throws FileNotFoundException {

        return OkioJvm.openSink(file);
    }

    /**
     * Returns a sink that writes to {@code file}.
     *
     * @param append true to append to the file; false to truncate it.
     */
    public static final Sink sink(File file, boolean append) throws FileNotFoundException {

        // append false truncates an existing file; true keeps its bytes and writes after them.
        return OkioJvm.appendingSink(file, append);
    }

    /**
     * Variant of {@link #sink(File, boolean)} that also passes a mask of defaulted arguments.
     */
    public static Sink sinkWithDefaults(File file, boolean append, int defaultsMask, Object marker) throws FileNotFoundException {

        // defaultsMask and marker are passed on unchanged; this method adds no handling of its
        // own.
        return OkioJvm.appendingSinkWithDefaults(file, append, defaultsMask, marker);
    }

    /** Returns a sink that discards all bytes written to it. */
    public static final Sink blackhole() {

        // Fits places that require a Sink when the output is not wanted.
        return OkioPlatform.blackholeSink();
    }

    /** Returns a new source that buffers reads from {@code source}. */
    public static final BufferedSource buffer(Source source) {

        // Each call returns a new buffered wrapper around the given source.
        return OkioPlatform.bufferSource(source);
    }

    /** Returns a new sink that buffers writes to {@code sink}. */
    public static final BufferedSink buffer(Sink sink) {

        return OkioPlatform.bufferSink(sink);
    }

    /** Returns true if this error is caused by a failing getsockname call on Android. */
    public static final boolean isAndroidGetsocknameError(AssertionError e) {
        // Lets callers tell this case apart from other AssertionErrors.
        return OkioJvm.isAndroidGetsocknameError(e);
    }

}
