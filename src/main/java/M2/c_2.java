package M2;

import java.io.EOFException;
import java.io.OutputStream;

import okio.Buffer;
import okio.ByteString;

/** okio.Buffer under the name the code uses. */
public final class c_2 {
    public final Buffer real;

    public c_2() {
        this(new Buffer());
    }

    public c_2(Buffer real) {
        this.real = real;
    }

    /** Buffer.outputStream. */
    public OutputStream i0() {
        return real.outputStream();
    }

    /** Buffer.readByteString. */
    public ByteString l0() {
        return real.readByteString();
    }

    /** Buffer.skip. */
    public void skip(long byteCount) throws EOFException {
        real.skip(byteCount);
    }
}
