/*
 * Represents one number's statistics (occurrences, delays, number and position) from a "numbers"
 * or "bonusNumbers" list. It also holds four fields without @SerializedName: title, parity,
 * typeNumber and isChecked. The boxed counters can be null, so getNumber and the other counter
 * getters route them through SafeValues.unboxInt, while getNullableNumber exposes the raw number.
 * equals and hashCode read mutable fields, including isChecked and title, so calling a setter
 * changes how an instance compares and hashes. The Parcel code writes every field.
 */
package gr.dorberen.data.model.remote.response.statistics;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StatisticNumber implements Parcelable {

    @SerializedName("position")
    private Integer position = -1;

    @SerializedName("occurrences")
    private Integer occurrences;

    @SerializedName("delays")
    private Integer delays;

    @SerializedName("number")
    private Integer number;

    private String title;
    private String parity;
    private int typeNumber;
    private boolean isChecked = false;

    public StatisticNumber() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // Compares typeNumber and isChecked first as primitives, then delays, number, occurrences,
        // position and title with null-safe equals; two null values count as equal.
        StatisticNumber number1 = (StatisticNumber) o;

        if (typeNumber != number1.typeNumber) return false;
        if (isChecked != number1.isChecked) return false;
        if (delays != null ? !delays.equals(number1.delays) : number1.delays != null)
            return false;
        if (number != null ? !number.equals(number1.number) : number1.number != null) return false;
        if (occurrences != null ? !occurrences.equals(number1.occurrences) : number1.occurrences != null)
            return false;
        if (position != null ? !position.equals(number1.position) : number1.position != null)
            return false;
        return title != null ? title.equals(number1.title) : number1.title == null;
    }

    public Integer getDelays() {
        return SafeValues.unboxInt(delays);
    }

    /**
     * Returns the stored Integer untouched, null included; getNumber below passes it through
     * SafeValues.unboxInt instead.
     */
    public Integer getNullableNumber() {
        return number;
    }

    public Integer getNumber() {
        return SafeValues.unboxInt(number);
    }

    public Integer getOccurrences() {
        return SafeValues.unboxInt(occurrences);
    }

    public String getParity() {
        return parity;
    }

    public Integer getPosition() {
        return SafeValues.unboxInt(position);
    }

    public String getTitle() {
        return title;
    }

    public int getTypeNumber() {
        return typeNumber;
    }

    @Override
    public int hashCode() {
        // Folds in each field with the usual 31 multiplier, using 0 for a null. Example: every
        // boxed field and string null, typeNumber 2 and checked give 31*0+2 = 2, then 31*2+1 = 63.
        int result = delays != null ? delays.hashCode() : 0;
        result = 31 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + (occurrences != null ? occurrences.hashCode() : 0);
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (parity != null ? parity.hashCode() : 0);
        result = 31 * result + typeNumber;
        result = 31 * result + (isChecked ? 1 : 0);
        return result;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDelays(Integer delays) {
        this.delays = delays;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setOccurrences(Integer occurrences) {
        this.occurrences = occurrences;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeNumber(int typeNumber) {
        this.typeNumber = typeNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each boxed counter is a marker byte (0 for null) optionally followed by its int, in the
        // order delays, number, occurrences, position. title and parity then go through
        // writeString, which accepts null.
        if (delays == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(this.delays);
        }
        if (number == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(this.number);
        }
        if (occurrences == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(this.occurrences);
        }
        if (position == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(this.position);
        }
        parcel.writeString(this.title);
        parcel.writeString(this.parity);
        parcel.writeInt(this.typeNumber);
        parcel.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected StatisticNumber(Parcel in) {
        this.isChecked = false;
        // Reads in exactly the order writeToParcel wrote: four marker-guarded ints, two strings,
        // typeNumber, and finally isChecked from the last byte.
        if (in.readByte() == 0) {
            this.delays = null;
        } else {
            this.delays = in.readInt();
        }
        if (in.readByte() == 0) {
            this.number = null;
        } else {
            this.number = in.readInt();
        }
        if (in.readByte() == 0) {
            this.occurrences = null;
        } else {
            this.occurrences = in.readInt();
        }
        if (in.readByte() == 0) {
            this.position = null;
        } else {
            this.position = in.readInt();
        }
        this.title = in.readString();
        this.parity = in.readString();
        this.typeNumber = in.readInt();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<StatisticNumber> CREATOR = new Creator<StatisticNumber>() {
        @Override
        public StatisticNumber createFromParcel(Parcel source) {
            return new StatisticNumber(source);
        }

        @Override
        public StatisticNumber[] newArray(int size) {
            return new StatisticNumber[size];
        }
    };
}
