/*
 * Holds a draw's side-bet outcome, a winning column and a winning parity, mapped from JSON keys of
 * the same names. Getters pass the stored values through SafeValues helpers. The only constructor
 * reads from a Parcel: writeToParcel emits the column as a presence byte plus int and then the
 * parity string, and the constructor reads them back in that order.
 */
package gr.dorberen.data.model.remote.response.draws;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Provides information around sidebets.
 */

public class SideBets implements Parcelable {
    @SerializedName("winningColumn")
    private Integer winningColumn;
    @SerializedName("winningParity")
    private String winningParity;

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the winning column.
     */
    public Integer getWinningColumn() {
        return SafeValues.unboxInt(winningColumn);
    }

    /**
     * @return the winning parity
     */

    public String getWinningParity() {
        return SafeValues.nonNullString(winningParity);
    }

    public void setWinningColumn(Integer winningColumn) {
        this.winningColumn = winningColumn;
    }

    public void setWinningParity(String winningParity) {
        this.winningParity = winningParity;
    }

    /**
     * A 0 byte marks a null column and 1 precedes its int, so a column of 2 writes 1 and then 2.
     * The parity goes last with writeString, which handles null itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (winningColumn == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(winningColumn);
        }
        dest.writeString(this.winningParity);
    }

    /**
     * The order must mirror writeToParcel. A 0 marker restores null instead of 0.
     */
    protected SideBets(Parcel in) {
        if (in.readByte() == 0) {
            winningColumn = null;
        } else {
            winningColumn = in.readInt();
        }
        this.winningParity = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild SideBets from a Parcel.
     */
    public static final Parcelable.Creator<SideBets> CREATOR = new Parcelable.Creator<SideBets>() {
        @Override
        public SideBets createFromParcel(Parcel source) {
            return new SideBets(source);
        }

        @Override
        public SideBets[] newArray(int size) {
            return new SideBets[size];
        }
    };

    //endregion
}
