package paperparcel.internal;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;

/**
 * Stand-in for PaperParcel's ParcelableAdapter: a nullable Parcelable
 * written with its class name (PaperParcel is not served by the registry).
 */
public final class ParcelableAdapter<T> implements TypeAdapter<T> {
    public ParcelableAdapter(TypeAdapter<T> defaultAdapter) {
    }

    @Override
    public void writeToParcel(T value, Parcel dest, int flags) {
        dest.writeParcelable((Parcelable) value, flags);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T readFromParcel(Parcel source) {
        return (T) source.readParcelable(ParcelableAdapter.class.getClassLoader());
    }
}
