/*
 * Carries draw, even and odd occurrence counts plus a list of ColumnStatistics, filled by Gson
 * from a "sideBetsOccurence" object and parcelled inside GameStatisticsResponse. Each count is a
 * nullable Long written behind a presence byte. The columns list comes last, through
 * ColumnStatistics' own Parcelable code, and the Parcel constructor reads the three counts and
 * then the list in that same order.
 */
package gr.dorberen.data.model.remote.response.statistics;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SideBetsOccurence implements Parcelable {

    @SerializedName("draw")
    private Long draw;

    @SerializedName("even")
    private Long even;

    @SerializedName("odd")
    private Long odd;

    @SerializedName("columns")
    private List<ColumnStatistics> columns = null;

    public SideBetsOccurence() {
    }

    public List<ColumnStatistics> getColumns() {
        return columns;
    }

    public Long getDraw() {
        // The count getters pass their possibly null fields to SafeValues.unboxLong; the setters
        // store whatever they receive, null included.
        return SafeValues.unboxLong(draw);
    }

    public Long getEven() {
        return SafeValues.unboxLong(even);
    }

    public Long getOdd() {
        return SafeValues.unboxLong(odd);
    }

    public void setColumns(List<ColumnStatistics> columns) {
        this.columns = columns;
    }

    public void setDraw(Long draw) {
        this.draw = draw;
    }

    public void setEven(Long even) {
        this.even = even;
    }

    public void setOdd(Long odd) {
        this.odd = odd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Here absence means null, not -1 as in ColumnItem, so -1 is written as an ordinary value.
        // Example: draw 5, even null and odd 0 give byte 1, long 5, byte 0, byte 1, long 0, then
        // the list.
        if (draw == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.draw);
        }
        if (even == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.even);
        }
        if (odd == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.odd);
        }
        dest.writeTypedList(this.columns);
    }

    protected SideBetsOccurence(Parcel in) {
        if (in.readByte() == 0) {
            this.draw = null;
        } else {
            this.draw = in.readLong();
        }
        if (in.readByte() == 0) {
            this.even = null;
        } else {
            this.even = in.readLong();
        }
        if (in.readByte() == 0) {
            this.odd = null;
        } else {
            this.odd = in.readLong();
        }
        // ColumnStatistics.CREATOR decodes each element with that class's own -1 marker scheme.
        this.columns = in.createTypedArrayList(ColumnStatistics.CREATOR);
    }

    public static final Creator<SideBetsOccurence> CREATOR = new Creator<SideBetsOccurence>() {
        @Override
        public SideBetsOccurence createFromParcel(Parcel source) {
            return new SideBetsOccurence(source);
        }

        @Override
        public SideBetsOccurence[] newArray(int size) {
            return new SideBetsOccurence[size];
        }
    };
}
