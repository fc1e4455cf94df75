/*
 * Carries per-number delays, repeats and sign values, filled by Gson from JSON or by the setters.
 * It is flattened into a Parcel so it can travel between Android components, including inside the
 * typed lists of NumsInfoBonusDelays and NumsInfoBonusRepeats. The getters pass fields through
 * SafeValues, while the setters store whatever they receive, null included.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NumInfoItem implements Parcelable {

    @SerializedName("delays")
    private Integer delays;
    @SerializedName("repeats")
    private Integer repeats;
    @SerializedName("sign")
    private Integer sign;

    public NumInfoItem() {
    }

    public Integer getDelays() {
        return SafeValues.unboxInt(delays);
    }

    public Integer getRepeats() {
        return SafeValues.unboxInt(repeats);
    }

    public Integer getSign() {
        return SafeValues.unboxInt(sign);
    }

    public void setDelays(Integer delays) {
        this.delays = delays;
    }

    public void setRepeats(Integer repeats) {
        this.repeats = repeats;
    }

    public void setSign(Integer sign) {
        this.sign = sign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is repeats, delays, sign, which differs from the field declaration
        // order, and the constructor below reads in this same order. Each value is preceded by a
        // presence byte: for example, repeats null, delays 7 and sign 3 write 0, 1, 7, 1, 3.
        if (repeats == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(repeats);
        }
        if (delays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(delays);
        }
        if (sign == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sign);
        }
    }

    /**
     * Mirrors writeToParcel: a zero byte means the value was null and no int follows. Reading an
     * int at that point would shift every later field.
     */
    protected NumInfoItem(Parcel in) {
        if (in.readByte() == 0) {
            repeats = null;
        } else {
            repeats = in.readInt();
        }
        if (in.readByte() == 0) {
            delays = null;
        } else {
            delays = in.readInt();
        }
        if (in.readByte() == 0) {
            sign = null;
        }else {
            sign = in.readInt();
        }
    }

    public static final Creator<NumInfoItem> CREATOR = new Creator<NumInfoItem>() {
        @Override
        public NumInfoItem createFromParcel(Parcel in) {
            return new NumInfoItem(in);
        }

        @Override
        public NumInfoItem[] newArray(int size) {
            return new NumInfoItem[size];
        }
    };
}
