package M2;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/** okio.Sink under the name the code uses; it is an okio Sink too. */
public interface x_2 extends Sink {
    void write(c_2 source, long byteCount) throws IOException;

    @Override
    default void write(Buffer source, long byteCount) throws IOException {
        write(new c_2(source), byteCount);
    }

    @Override
    default Timeout timeout() {
        return Timeout.NONE;
    }
}
