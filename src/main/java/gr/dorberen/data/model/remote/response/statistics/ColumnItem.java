/*
 * Stores delays, repeats and sign for one column item, filled by Gson or by the setters, and
 * copies itself through an Android Parcel. writeToParcel and the Parcel constructor share one
 * fixed field order (delays, repeats, sign) and one encoding. The reader consumes bytes by
 * position, so a field added to one must be added at the same place in the other.
 */
package gr.dorberen.data.model.remote.response.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ColumnItem implements Parcelable {

    @SerializedName("delays")
    private int delays;
    @SerializedName("repeats")
    private int repeats;
    @SerializedName("sign")
    private int sign;

    public ColumnItem() {
    }

    public int getDelays() {
        return delays;
    }

    public int getRepeats() {
        return repeats;
    }

    public int getSign() {
        return sign;
    }

    public void setDelays(int delays) {
        this.delays = delays;
    }

    public void setRepeats(int repeats) {
        this.repeats = repeats;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 counts as "no value": only a 0 marker byte is written for it, with no int after it.
        // Example: delays 3, repeats -1 and sign 2 write byte 1, int 3, byte 0, byte 1, int 2.
        if (delays == -1) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.delays);
        }
        if (repeats == -1) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.repeats);
        }
        if (sign == -1) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.sign);
        }
    }

    protected ColumnItem(Parcel in) {
        // A 0 marker restores -1 without reading an int, so the -1 sentinel survives the round
        // trip exactly and the next marker stays aligned.
        if (in.readByte() == 0) {
            this.delays = -1;
        } else {
            this.delays = in.readInt();
        }
        if (in.readByte() == 0) {
            this.repeats = -1;
        } else {
            this.repeats = in.readInt();
        }
        if (in.readByte() == 0) {
            this.sign = -1;
        } else {
            this.sign = in.readInt();
        }
    }

    public static final Creator<ColumnItem> CREATOR = new Creator<ColumnItem>() {
        @Override
        public ColumnItem createFromParcel(Parcel source) {
            return new ColumnItem(source);
        }

        @Override
        public ColumnItem[] newArray(int size) {
            return new ColumnItem[size];
        }
    };
}
