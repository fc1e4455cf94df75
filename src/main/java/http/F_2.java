package http;

import java.io.InputStream;
import java.io.Reader;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/** okhttp3.ResponseBody under the name the code uses. */
public final class F_2 extends ResponseBody {
    private final ResponseBody real;

    public F_2(ResponseBody real) {
        this.real = real;
    }

    /** ResponseBody.byteStream. */
    public InputStream a() {
        return real.byteStream();
    }

    /** ResponseBody.charStream. */
    public Reader c() {
        return real.charStream();
    }

    @Override
    public MediaType contentType() {
        return real.contentType();
    }

    @Override
    public long contentLength() {
        return real.contentLength();
    }

    @Override
    public BufferedSource source() {
        return real.source();
    }

    @Override
    public void close() {
        real.close();
    }
}
