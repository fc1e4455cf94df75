/*
 * Gson model for one result entry with a type, a category type, a winner count and several
 * amounts. It is Parcelable. Each nullable number is parceled behind a one-byte presence flag:
 * 0x00 means null and nothing follows, while 0x01 means the value follows. A Parcel carries no
 * field names, so writeToParcel and the Parcel constructor must keep the same field order. Only
 * the dividentAmount and winners getters replace null with zero; the other amount getters can
 * return null.
 */
package gr.dorberen.data.model.remote.response.draws;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MetaDrawResults implements Parcelable {

    public static final Creator<MetaDrawResults> CREATOR = new Creator<MetaDrawResults>() {
        @Override
        public MetaDrawResults createFromParcel(Parcel in) {
            return new MetaDrawResults(in);
        }

        @Override
        public MetaDrawResults[] newArray(int size) {
            return new MetaDrawResults[size];
        }
    };
    @SerializedName("type")
    private String type;
    @SerializedName("distributedAmount")
    private Double distributedAmount;
    /**
     * Gson fills this only from a key spelled exactly dividentAmount.
     */
    @SerializedName("dividentAmount")
    private Double dividentAmount;
    @SerializedName("taxationAmount")
    private Double taxationAmount;
    @SerializedName("roundingAmount")
    private Double roundingAmount;
    @SerializedName("winners")
    private Integer winners;
    @SerializedName("categoryType")
    private String categoryType;
    @SerializedName("initialDistributedAmount")
    private Double initialDistributedAmount;

    public MetaDrawResults() {
    }

    protected MetaDrawResults(Parcel in) {
        type = in.readString();
        // 0x00 was written for null with no double after it, so reading a double here anyway would
        // shift every later field.
        if (in.readByte() == 0x00) {
            distributedAmount = null;
        } else {
            distributedAmount = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            dividentAmount = null;
        } else {
            dividentAmount = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            taxationAmount = null;
        } else {
            taxationAmount = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            roundingAmount = null;
        } else {
            roundingAmount = in.readDouble();
        }
        // Same flag scheme, followed by an int instead of a double.
        if (in.readByte() == 0x00) {
            winners = null;
        } else {
            winners = in.readInt();
        }
        // Strings need no flag because writeString and readString carry null themselves.
        categoryType = in.readString();
        if (in.readByte() == 0x00) {
            initialDistributedAmount = null;
        } else {
            initialDistributedAmount = in.readDouble();
        }
    }

    public String getCategoryType() {
        return categoryType;
    }

    public Double getDistributedAmount() {
        return distributedAmount;
    }

    /**
     * Defaults to 0.0 when the field is absent, so a caller that unboxes the result does not
     * throw.
     */
    public Double getDividentAmount() {
        return dividentAmount == null ? 0.0 : dividentAmount;
    }

    public Double getInitialDistributedAmount() {
        return initialDistributedAmount;
    }

    public Double getRoundingAmount() {
        return roundingAmount;
    }

    public Double getTaxationAmount() {
        return taxationAmount;
    }

    public String getType() {
        return type;
    }

    /**
     * Same zero default for a missing winner count: a null field yields 0.
     */
    public Integer getWinners() {
        return winners == null ? 0 : winners;
    }

    /**
     * Every nullable number gets a flag byte before its value. For example, distributedAmount =
     * 12.5 writes 0x01 and then 12.5, while null writes only 0x00.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        if (distributedAmount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeDouble(distributedAmount);
        }
        if (dividentAmount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeDouble(dividentAmount);
        }
        if (taxationAmount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeDouble(taxationAmount);
        }
        if (roundingAmount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeDouble(roundingAmount);
        }
        if (winners == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeInt(winners);
        }
        dest.writeString(categoryType);
        // initialDistributedAmount comes after categoryType both here and in the constructor;
        // moving one without the other misaligns every read after it.
        if (initialDistributedAmount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeDouble(initialDistributedAmount);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
