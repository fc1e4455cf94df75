/*
 * Declares a byte sink that writes through an internal buffer, returned by buffer(), and also
 * serves as a WritableByteChannel. Every write method returns the sink itself, so calls can be
 * chained.
 */
package app.codec;

import java.nio.channels.WritableByteChannel;

/**
 * A sink that keeps a buffer internally.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
    /** Returns this sink's internal buffer. */
    Buffer buffer();

    BufferedSink write(ByteString byteString) ;

    BufferedSink write(byte[] source) ;

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8(String string, int beginIndex, int endIndex);

    BufferedSink writeByte(int b);

    BufferedSink writeShort(int s);

    BufferedSink writeInt(int i);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeHexadecimalUnsignedLong(long v) ;

    BufferedSink emit() ;

    /**
     * Redeclared without a throws clause, so callers holding this type need not handle
     * IOException.
     */
    @Override
    void flush() ;

}
