/*
 * Holds two counts for a draw, columns and wagers, mapped from the same-named JSON keys or set
 * through setters. Getters pass the boxed longs through SafeValues.unboxLong. For parceling, each
 * count is written as a presence byte and then its value, columns first, and the Parcel
 * constructor reads them back in that order.
 */
package gr.dorberen.data.model.remote.response.draws;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Provides information about wager statistics.
 */

public class WagerStatistics implements Parcelable {

    @SerializedName("columns")
    private Long columns;
    @SerializedName("wagers")
    private Long wagers;

    /**
     * Leaves both counts null until they are set.
     */
    public WagerStatistics() {}

    /**
     * @return the number of columns
     */
    public Long getColumns() {
        return SafeValues.unboxLong(columns);
    }

    /**
     * @return the number of wagers
     */

    public Long getWagers() {
        return SafeValues.unboxLong(wagers);
    }

    public void setColumns(Long columns) {
        this.columns = columns;
    }

    public void setWagers(Long wagers) {
        this.wagers = wagers;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 0 means null and 1 is followed by the long. For example, columns 5 with wagers null writes
     * 1, 5L, 0. Swapping the two blocks here without changing the constructor would swap the
     * values on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (columns == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(columns);
        }
        if (wagers == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(wagers);
        }
    }

    /**
     * Reads the columns marker first, as written. A 0 byte restores null rather than 0.
     */
    protected WagerStatistics(Parcel in) {
        if (in.readByte() == 0) {
            columns = null;
        } else {
            columns = in.readLong();
        }
        if (in.readByte() == 0) {
            wagers = null;
        } else {
            wagers = in.readLong();
        }
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<WagerStatistics> CREATOR = new Parcelable.Creator<WagerStatistics>() {
        @Override
        public WagerStatistics createFromParcel(Parcel source) {
            return new WagerStatistics(source);
        }

        @Override
        public WagerStatistics[] newArray(int size) {
            return new WagerStatistics[size];
        }
    };

    //endregion
}
