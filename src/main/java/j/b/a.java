package j.b;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * paperparcel.internal.ParcelableAdapter under the name the code uses: a nullable Parcelable
 * written with its class name (PaperParcel is not served by the registry).
 */
public final class a<T> implements j.a<T> {
    public a(j.a<T> defaultAdapter) {
    }

    @Override
    public void a(T value, Parcel dest, int flags) {
        dest.writeParcelable((Parcelable) value, flags);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T b(Parcel source) {
        return (T) source.readParcelable(a.class.getClassLoader());
    }
}
