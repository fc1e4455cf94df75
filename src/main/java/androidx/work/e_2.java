package androidx.work;

import java.util.Map;

/** androidx.work.Data under the name the code uses. */
public final class e_2 {
    public final Data real;

    private e_2(Data real) {
        this.real = real;
    }

    /** The data under this name. */
    public static e_2 of(Data data) {
        return new e_2(data);
    }

    /** Data.getKeyValueMap. */
    public Map<String, Object> h() {
        return real.getKeyValueMap();
    }

    /** Data.getString. */
    public String i(String key) {
        return real.getString(key);
    }

    /** Data.Builder. */
    public static final class a {
        private final Data.Builder real = new Data.Builder();

        /** Builder.putString. */
        public a e(String key, String value) {
            real.putString(key, value);
            return this;
        }

        /** Builder.putAll. */
        public a d(Map<String, Object> values) {
            real.putAll(values);
            return this;
        }

        /** Builder.build. */
        public e_2 a() {
            return new e_2(real.build());
        }
    }
}
