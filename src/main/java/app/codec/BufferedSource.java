/*
 * Declares a byte source that reads through an internal buffer, returned by buffer(), and also
 * serves as a ReadableByteChannel. It offers typed reads, searches with indexOf and
 * indexOfElement, an InputStream view and a peek source. The methods that declare EOFException
 * report running out of input by throwing it.
 */
package app.codec;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * A source that keeps a buffer internally.
 */
public interface BufferedSource extends Source, ReadableByteChannel {
    /** Returns this source's internal buffer. */
    Buffer buffer();

    String readUtf8();

    String readUtf8(long byteCount);

    void skip(long byteCount);

    ByteString readByteString(long byteCount) throws EOFException;

    /**
     * Reports through its boolean result whether the bytes are available, where require, declared
     * below, reports the same case by throwing EOFException.
     */
    boolean request(long byteCount);

    boolean exhausted();

    void require(long byteCount) throws EOFException;

    long readAll(Sink sink);

    byte readByte() throws EOFException;

    short readShort() throws EOFException;

    int readInt() throws EOFException;

    long readLong() throws EOFException;

    long readDecimalLong() throws EOFException;

    byte[] readByteArray(long byteCount) throws EOFException;

    int select(Options options);

    InputStream inputStream();

    BufferedSource peek();

    long indexOf(ByteString bytes);

    long indexOfElement(ByteString targetBytes);

    String readString(Charset charset);
}
