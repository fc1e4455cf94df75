package g;

import okhttp3.FormBody;

/** okhttp3.FormBody under the name the code uses. */
public final class x extends i0 {
    x(FormBody real) {
        super(real);
    }

    /** FormBody.encodedValue. */
    public String k(int index) {
        return ((FormBody) real).encodedValue(index);
    }

    /** FormBody.Builder. */
    public static final class a {
        private final FormBody.Builder real = new FormBody.Builder();

        /** Builder.add. */
        public a a(String name, String value) {
            real.add(name, value);
            return this;
        }

        /** Builder.build. */
        public x c() {
            return new x(real.build());
        }
    }
}
