package paperparcel.internal;

import android.os.Parcel;

import paperparcel.TypeAdapter;

/**
 * Stand-in for PaperParcel's StaticAdapters (PaperParcel is not served by the registry).
 */
public final class StaticAdapters {
    /** A nullable string. */
    public static final TypeAdapter<String> STRING_ADAPTER = new TypeAdapter<String>() {
        @Override
        public void writeToParcel(String value, Parcel dest, int flags) {
            dest.writeString(value);
        }

        @Override
        public String readFromParcel(Parcel source) {
            return source.readString();
        }
    };

    private StaticAdapters() {
    }
}
