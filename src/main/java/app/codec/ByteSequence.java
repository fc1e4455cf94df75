/*
 * Wraps the UTF-8 encoding of a string in an okio ByteString and hands its bytes out as an array;
 * instances come only from of, since the constructor is private.
 */
package app.codec;

import okio.ByteString;

/**
 * An immutable sequence of bytes; hands on to okio's ByteString.
 */
public final class ByteSequence {
    private final ByteString bytes;

    private ByteSequence(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The UTF-8 bytes of the text. */
    public static ByteSequence of(String text) {
        return new ByteSequence(ByteString.encodeUtf8(text));
    }

    public byte[] bytes() {
        return bytes.toByteArray();
    }
}
