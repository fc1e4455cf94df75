package http;

import okhttp3.Request;

/** okhttp3.Request under the name the code uses. */
public final class C_2 {
    final Request real;

    C_2(Request real) {
        this.real = real;
    }

    /** Request.newBuilder. */
    public a_2 i() {
        return new a_2(real.newBuilder());
    }

    /** Request.Builder. */
    public static final class a_2 {
        private final Request.Builder real;

        a_2(Request.Builder real) {
            this.real = real;
        }

        /** Builder.header. */
        public a_2 d(String name, String value) {
            real.header(name, value);
            return this;
        }

        /** Builder.build. */
        public C_2 a() {
            return new C_2(real.build());
        }
    }
}
