package g;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** okhttp3.Request under the name the code uses. */
public final class h0 {
    final Request real;

    h0(Request real) {
        this.real = real;
    }

    /** Request.url. */
    public HttpUrl j() {
        return real.url();
    }

    /** Request.Builder. */
    public static final class a {
        private final Request.Builder real = new Request.Builder();

        /** Builder.url. */
        public a n(String url) {
            real.url(url);
            return this;
        }

        /** Builder.get. */
        public a f() {
            real.get();
            return this;
        }

        /** Builder.post. */
        public a j(i0 body) {
            real.post(body.real);
            return this;
        }

        /** Builder.put. */
        public a k(i0 body) {
            real.put(body.real);
            return this;
        }

        /** Builder.delete. */
        public a d() {
            real.delete();
            return this;
        }

        /** Builder.addHeader. */
        public a a(String name, String value) {
            real.addHeader(name, value);
            return this;
        }

        /** Builder.build. */
        public h0 b() {
            return new h0(real.build());
        }
    }
}
