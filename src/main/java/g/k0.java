package g;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/** okhttp3.ResponseBody under another name (the code reaches it through {@link j0#a()}). */
public final class k0 {
    private final ResponseBody real;

    k0(ResponseBody real) {
        this.real = real;
    }

    /** ResponseBody.byteStream. */
    public InputStream c() {
        return real.byteStream();
    }

    /** ResponseBody.string (its IOException passes unchecked, as from the library's Kotlin). */
    public String H() {
        try {
            return real.string();
        } catch (IOException e) {
            throw k0.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
