/*
 * Wraps the numInfoBonusDelays JSON array of NumInfoItem and makes it Parcelable by letting each
 * element use NumInfoItem's own parcel format.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NumsInfoBonusDelays implements Parcelable {

    @SerializedName("numInfoBonusDelays")
    private List<NumInfoItem> numInfoBonusDelays;

    public NumsInfoBonusDelays() {
    }

    public List<NumInfoItem> getNumInfoBonusDelays() {
        return numInfoBonusDelays;
    }

    public void setNumInfoBonusDelays(List<NumInfoItem> numInfoBonusDelays) {
        this.numInfoBonusDelays = numInfoBonusDelays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records the list length (or a null marker) and then writes each item
        // through NumInfoItem.writeToParcel. The constructor must rebuild the list with
        // NumInfoItem.CREATOR to read that format back.
        dest.writeTypedList(numInfoBonusDelays);
    }

    protected NumsInfoBonusDelays(Parcel in) {
        // A null list written by writeToParcel comes back as null here, not as an empty list.
        numInfoBonusDelays = in.createTypedArrayList(NumInfoItem.CREATOR);
    }

    public static final Creator<NumsInfoBonusDelays> CREATOR = new Creator<NumsInfoBonusDelays>() {
        @Override
        public NumsInfoBonusDelays createFromParcel(Parcel in) {
            return new NumsInfoBonusDelays(in);
        }

        @Override
        public NumsInfoBonusDelays[] newArray(int size) {
            return new NumsInfoBonusDelays[size];
        }
    };
}
