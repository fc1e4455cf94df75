package k;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** retrofit2.Retrofit under the name the code uses. */
public final class u {
    private final Retrofit real;

    u(Retrofit real) {
        this.real = real;
    }

    /** Retrofit.create. */
    public <T> T b(Class<T> service) {
        return real.create(service);
    }

    /** Retrofit.Builder. */
    public static final class b_2 {
        private final Retrofit.Builder real = new Retrofit.Builder();

        /** Builder.baseUrl. */
        public b_2 c(String baseUrl) {
            real.baseUrl(baseUrl);
            return this;
        }

        /** Builder.addConverterFactory. */
        public b_2 b(Converter.Factory factory) {
            real.addConverterFactory(factory);
            return this;
        }

        /** Builder.addCallAdapterFactory. */
        public b_2 a(CallAdapter.Factory factory) {
            real.addCallAdapterFactory(factory);
            return this;
        }

        /** Builder.client. */
        public b_2 g(g.e0 client) {
            real.client(client.real);
            return this;
        }

        /** Builder.build. */
        public u e() {
            return new u(real.build());
        }
    }
}
