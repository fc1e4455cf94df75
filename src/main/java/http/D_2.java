package http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;

/** okhttp3.RequestBody under the name the code uses. */
public final class D_2 extends RequestBody {
    private final RequestBody real;

    private D_2(RequestBody real) {
        this.real = real;
    }

    /** RequestBody.create(MediaType, ByteString). */
    public static D_2 c(y_2 contentType, ByteString content) {
        return new D_2(RequestBody.create(contentType == null ? null : contentType.real, content));
    }

    @Override
    public MediaType contentType() {
        return real.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return real.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        real.writeTo(sink);
    }
}
