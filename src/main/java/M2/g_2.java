package M2;

import java.io.IOException;

/** okio.ForwardingSink under the name the code uses. */
public abstract class g_2 implements x_2 {
    private final x_2 delegate;

    public g_2(x_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(c_2 source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
