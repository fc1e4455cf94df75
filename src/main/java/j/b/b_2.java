package j.b;

import android.os.Parcel;

/**
 * paperparcel.internal.StaticAdapters under the name the code uses (PaperParcel is not served by
 * the registry).
 */
public final class b_2 {
    /** StaticAdapters.STRING_ADAPTER: a nullable string. */
    public static final j.a<String> x = new j.a<String>() {
        @Override
        public void a(String value, Parcel dest, int flags) {
            dest.writeString(value);
        }

        @Override
        public String b(Parcel source) {
            return source.readString();
        }
    };

    private b_2() {
    }
}
