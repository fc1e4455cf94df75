/*
 * Holds a header's date range and draw count as Gson reads them from JSON, and carries them
 * between Android components as a Parcelable. Boxed fields stay null when a key is missing. The
 * getters pass every read through SafeValues before returning it, while the parcel code copies the
 * raw boxed values.
 */
package gr.dorberen.data.model.remote.response;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HeaderResponse implements Parcelable {

    @SerializedName("dateFrom")
    private Long dateFrom;

    @SerializedName("dateTo")
    private Long dateTo;

    @SerializedName("drawCount")
    private Integer drawCount;

    public HeaderResponse() {
    }

    public Long getDateFrom() {
        return SafeValues.unboxLong(dateFrom);
    }

    public Long getDateTo() {
        return SafeValues.unboxLong(dateTo);
    }

    public Integer getDrawCount() {
        return SafeValues.unboxInt(drawCount);
    }

    //region Parcelable
    public static final Parcelable.Creator<HeaderResponse> CREATOR = new Parcelable.Creator<HeaderResponse>() {
        @Override
        public HeaderResponse createFromParcel(Parcel source) {
            return new HeaderResponse(source);
        }

        @Override
        public HeaderResponse[] newArray(int size) {
            return new HeaderResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, so a null field survives the round trip. The
        // constructor below must read the three values in this same order.
        dest.writeValue(dateFrom);
        dest.writeValue(dateTo);
        dest.writeValue(drawCount);
    }

    protected HeaderResponse(Parcel in) {
        dateFrom = (Long) in.readValue(Long.class.getClassLoader());
        dateTo = (Long) in.readValue(Long.class.getClassLoader());
        drawCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }
    //endregion
}
