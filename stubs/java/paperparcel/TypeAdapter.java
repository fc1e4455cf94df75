package paperparcel;

import android.os.Parcel;

/**
 * Stand-in for PaperParcel's TypeAdapter (PaperParcel is not served by the registry; this and
 * paperparcel.internal.* do its runtime's work).
 */
public interface TypeAdapter<T> {
    void writeToParcel(T value, Parcel dest, int flags);

    T readFromParcel(Parcel source);
}
