package http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** okhttp3.OkHttpClient under the name the code uses. */
public final class A_2 {
    public final OkHttpClient real;

    A_2(OkHttpClient real) {
        this.real = real;
    }

    /** OkHttpClient.Builder. */
    public static final class a_2 {
        private final OkHttpClient.Builder real = new OkHttpClient.Builder();

        /** Builder.dispatcher. */
        public a_2 f(q_2 dispatcher) {
            real.dispatcher(dispatcher.real);
            return this;
        }

        /** Builder.connectTimeout. */
        public a_2 d(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }

        /** Builder.readTimeout. */
        public a_2 K(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }

        /** Builder.writeTimeout. */
        public a_2 R(long timeout, TimeUnit unit) {
            real.writeTimeout(timeout, unit);
            return this;
        }

        /** Builder.addInterceptor. */
        public a_2 a(final x_2 interceptor) {
            real.addInterceptor(chain -> interceptor.intercept(new Chain(chain)).real);
            return this;
        }

        /** Builder.addInterceptor. */
        public a_2 a(final x2.x_2 interceptor) {
            real.addInterceptor(chain -> interceptor.intercept(new Chain(chain)).real);
            return this;
        }

        /** Builder.addInterceptor. */
        public a_2 a(L2.a_2 interceptor) {
            real.addInterceptor(interceptor.real);
            return this;
        }

        /** Builder.build. */
        public A_2 b() {
            return new A_2(real.build());
        }
    }

    /** Interceptor.Chain under the names the code's interceptors call. */
    private static final class Chain implements x2.x_2.a_2 {
        private final Interceptor.Chain real;

        Chain(Interceptor.Chain real) {
            this.real = real;
        }

        @Override
        public C_2 a() {
            return new C_2(real.request());
        }

        @Override
        public E_2 c(C_2 request) throws IOException {
            return new E_2(real.proceed(request.real));
        }
    }
}
