/*
 * Models one statistics entry that pairs a list of integers with a long count. Gson fills it from
 * JSON, and it can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order: occurrences first, then
 * numbers.
 */
package gr.dorberen.data.model.remote.response.statistics;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Triplet implements Parcelable {

    @SerializedName("numbers")
    private List<Integer> numbers = null;

    @SerializedName("occurrences")
    private Long occurrences;

    public Triplet() {
    }

    public List<Integer> getNumbers() {
        return numbers;
    }

    /**
     * Unlike getNumbers, which returns the stored list itself (possibly null), this getter passes
     * the count through SafeValues.
     */
    public Long getOccurrences() {
        return SafeValues.unboxLong(occurrences);
    }

    public void setNumbers(List<Integer> numbers) {
        this.numbers = numbers;
    }

    public void setOccurrences(Long occurrences) {
        this.occurrences = occurrences;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes before the count so that null survives the trip. With occurrences
        // 5 it writes byte 1 and then long 5; with null it writes byte 0 and no long.
        if (occurrences == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(occurrences);
        }
        dest.writeList(numbers);
    }

    protected Triplet(Parcel in) {
        if (in.readByte() == 0) {
            occurrences = null;
        } else {
            occurrences = in.readLong();
        }
        numbers = in.readArrayList(Integer.class.getClassLoader());
    }

    public static final Creator<Triplet> CREATOR = new Creator<Triplet>() {
        @Override
        public Triplet createFromParcel(Parcel in) {
            return new Triplet(in);
        }

        @Override
        public Triplet[] newArray(int size) {
            return new Triplet[size];
        }
    };
}
