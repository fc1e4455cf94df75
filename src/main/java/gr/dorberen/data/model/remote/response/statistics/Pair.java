/*
 * Holds a list of integers and an occurrence count for one entry of the "pairs" list, filled by
 * Gson or the setters. It copies itself through an Android Parcel: the list first via writeList,
 * then occurrences behind a presence byte. The constructor reads them back in that order.
 */
package gr.dorberen.data.model.remote.response.statistics;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pair implements Parcelable {

    @SerializedName("numbers")
    private List<Integer> numbers = null;

    @SerializedName("occurrences")
    private Long occurrences;

    public Pair() {
    }

    public List<Integer> getNumbers() {
        return numbers;
    }

    public Long getOccurrences() {
        // The field can be null, from an absent key or a null read back from a Parcel; the getter
        // passes it to SafeValues.unboxLong instead of returning it raw.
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
        dest.writeList(this.numbers);
        // The boxed Long may be null, so a presence byte comes first: 0 for null, otherwise 1
        // followed by the long.
        if (occurrences == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.occurrences);
        }
    }

    protected Pair(Parcel in) {
        // readArrayList rebuilds the values writeList stored, using Integer's class loader, and
        // yields an ArrayList.
        this.numbers = in.readArrayList(Integer.class.getClassLoader());
        if (in.readByte() == 0) {
            this.occurrences = null;
        } else {
            this.occurrences = in.readLong();
        }
    }

    public static final Creator<Pair> CREATOR = new Creator<Pair>() {
        @Override
        public Pair createFromParcel(Parcel source) {
            return new Pair(source);
        }

        @Override
        public Pair[] newArray(int size) {
            return new Pair[size];
        }
    };
}
