/*
 * Gson model of a price point with an amount, a unit type and a list of add-ons, plus Parcelable
 * support. The parcel holds the amount behind a 0x00/0x01 presence flag, followed by the unit
 * type, in the order the Parcel constructor reads them. Amount and unit type pass through
 * SafeValues helpers, while getAddOn returns the raw list.
 */
package gr.dorberen.data.model.remote.response.draws;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PricePoints implements Parcelable {

    public static final Creator<PricePoints> CREATOR = new Creator<PricePoints>() {
        @Override
        public PricePoints createFromParcel(Parcel in) {
            return new PricePoints(in);
        }

        @Override
        public PricePoints[] newArray(int size) {
            return new PricePoints[size];
        }
    };
    @SerializedName("amount")
    private Double amount;
    @SerializedName("unitType")
    private String unitType;
    @SerializedName("addOn")
    private List<AddOn> addOn = null;

    public PricePoints() {}

    /**
     * Mirrors writeToParcel: a flag byte, an optional double, then the unit type string.
     */
    protected PricePoints(Parcel in) {
        if (in.readByte() == 0x00) {
            this.amount = null;
        } else {
            this.amount = in.readDouble();
        }
        this.unitType = in.readString();
    }

    /**
     * Returns the field as is, so it is null when addOn is missing from the JSON.
     */
    public List<AddOn> getAddOn() {
        return addOn;
    }

    public Double getAmount() {
        return SafeValues.unboxDouble(amount);
    }

    public String getUnitType() {
        return SafeValues.nonNullString(unitType);
    }

    public void setAddOn(List<AddOn> addOn) {
        this.addOn = addOn;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null amount is written as the single byte 0x00 with no double, so the reader must
        // check the flag first.
        if (amount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeDouble(amount);
        }
        dest.writeString(this.unitType);
    }
}
