package http;

import java.io.IOException;

import okhttp3.Response;

/** okhttp3.Response under the name the code uses. */
public final class E_2 {
    final Response real;

    E_2(Response real) {
        this.real = real;
    }

    /** Response.peekBody. */
    public F_2 c0(long byteCount) throws IOException {
        return new F_2(real.peekBody(byteCount));
    }

    /** Response.close. */
    public void close() {
        real.close();
    }
}
