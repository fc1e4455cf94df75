/*
 * Holds a winner count and amount from the JSON plus a date string, and is Parcelable. Unlike the
 * other items, its getters return the raw fields, so any of them may be null.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WinnerInfoItem implements Parcelable {

    @SerializedName("winners")
    private Integer winners;
    @SerializedName("amn")
    private Double amn;

    private String date;

    public WinnerInfoItem() {
    }

    public Double getAmn() {
        return amn;
    }

    public String getDate() {
        return date;
    }

    public Integer getWinners() {
        return winners;
    }

    public void setAmn(Double amn) {
        this.amn = amn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWinners(Integer winners) {
        this.winners = winners;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, so null is carried too. The constructor
        // must call readValue in the same order (winners, amn, then date) and cast the results
        // back.
        dest.writeValue(this.winners);
        dest.writeValue(this.amn);
        dest.writeString(this.date);
    }

    protected WinnerInfoItem(Parcel in) {
        this.winners = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amn = (Double) in.readValue(Double.class.getClassLoader());
        this.date = in.readString();
    }

    public static final Creator<WinnerInfoItem> CREATOR = new Creator<WinnerInfoItem>() {
        @Override
        public WinnerInfoItem createFromParcel(Parcel source) {
            return new WinnerInfoItem(source);
        }

        @Override
        public WinnerInfoItem[] newArray(int size) {
            return new WinnerInfoItem[size];
        }
    };
}
