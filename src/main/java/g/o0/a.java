package g.o0;

import okhttp3.logging.HttpLoggingInterceptor;

/** okhttp3.logging.HttpLoggingInterceptor under the name the code uses. */
public final class a {
    public final HttpLoggingInterceptor real = new HttpLoggingInterceptor();

    /** HttpLoggingInterceptor.setLevel. */
    public a e(a_2 level) {
        real.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    /** HttpLoggingInterceptor.Level. */
    public enum a_2 {
        NONE, BASIC, HEADERS, BODY
    }
}
