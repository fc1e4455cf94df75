package L2;

import okhttp3.logging.HttpLoggingInterceptor;

/** okhttp3.logging.HttpLoggingInterceptor under the name the code uses. */
public final class a_2 {
    public final HttpLoggingInterceptor real = new HttpLoggingInterceptor();

    /** HttpLoggingInterceptor.setLevel. */
    public a_2 d(a_3 level) {
        real.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    /** HttpLoggingInterceptor.Level. */
    public enum a_3 {
        NONE, BASIC, HEADERS, BODY
    }
}
