package j;

import android.os.Parcel;

/**
 * paperparcel.TypeAdapter under the name the code uses (PaperParcel is not served by the
 * registry; this and j.b.* do its runtime's work).
 */
public interface a<T> {
    /** TypeAdapter.writeToParcel. */
    void a(T value, Parcel dest, int flags);

    /** TypeAdapter.readFromParcel. */
    T b(Parcel source);
}
