package g;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** okhttp3.OkHttpClient under the name the code uses. */
public final class e0 {
    public final OkHttpClient real;

    e0(OkHttpClient real) {
        this.real = real;
    }

    /** OkHttpClient.newCall. */
    public j_2 b(h0 request) {
        return new j_2(real.newCall(request.real));
    }

    /** OkHttpClient.Builder. */
    public static final class b_2 {
        private final OkHttpClient.Builder real = new OkHttpClient.Builder();

        /** Builder.connectTimeout. */
        public b_2 e(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }

        /** Builder.readTimeout. */
        public b_2 h(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }

        /** Builder.writeTimeout. */
        public b_2 j(long timeout, TimeUnit unit) {
            real.writeTimeout(timeout, unit);
            return this;
        }

        /** Builder.retryOnConnectionFailure. */
        public b_2 i(boolean retry) {
            real.retryOnConnectionFailure(retry);
            return this;
        }

        /** Builder.addInterceptor. */
        public b_2 a(g.o0.a interceptor) {
            real.addInterceptor(interceptor.real);
            return this;
        }

        /** Builder.build. */
        public e0 b() {
            return new e0(real.build());
        }
    }
}
