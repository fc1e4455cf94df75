/*
 * Holds a delay count, a number and an occurrence count for one entry of a "columns" list, and
 * carries them across an Android Parcel. Writer and reader must keep the order delays, number,
 * occurrences and the same marker-byte encoding. The reader has no field names to resync on, so
 * one mismatched field shifts every later value.
 */
package gr.dorberen.data.model.remote.response.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ColumnStatistics implements Parcelable {

    @SerializedName("delays")
    private int delays;
    @SerializedName("number")
    private int number;
    @SerializedName("occurrences")
    private int occurrences;

    public ColumnStatistics() {
    }

    public int getDelays() {
        return delays;
    }

    public int getNumber() {
        return number;
    }

    public int getOccurrences() {
        return occurrences;
    }

    public void setDelays(int delays) {
        this.delays = delays;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOccurrences(int occurrences) {
        this.occurrences = occurrences;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field equal to -1 costs a single 0 byte. Any other value, 0 included, is written as a
        // 1 byte followed by the int. Example: delays -1, number 7 and occurrences 0 give byte 0,
        // byte 1, int 7, byte 1, int 0.
        if (delays == -1) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.delays);
        }
        if (number == -1) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.number);
        }
        if (occurrences == -1) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.occurrences);
        }
    }

    protected ColumnStatistics(Parcel in) {
        // Mirrors writeToParcel: a 0 marker means -1; otherwise the next int is the value.
        if (in.readByte() == 0) {
            this.delays = -1;
        } else {
            this.delays = in.readInt();
        }
        if (in.readByte() == 0) {
            this.number = -1;
        } else {
            this.number = in.readInt();
        }
        if (in.readByte() == 0) {
            this.occurrences = -1;
        } else {
            this.occurrences = in.readInt();
        }
    }

    public static final Creator<ColumnStatistics> CREATOR = new Creator<ColumnStatistics>() {
        @Override
        public ColumnStatistics createFromParcel(Parcel source) {
            return new ColumnStatistics(source);
        }

        @Override
        public ColumnStatistics[] newArray(int size) {
            return new ColumnStatistics[size];
        }
    };
}
