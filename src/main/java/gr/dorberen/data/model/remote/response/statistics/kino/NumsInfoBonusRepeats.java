/*
 * Wraps the numInfoBonusRepeats JSON array of NumInfoItem and makes it Parcelable by letting each
 * element use NumInfoItem's own parcel format.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NumsInfoBonusRepeats implements Parcelable {

    @SerializedName("numInfoBonusRepeats")
    private List<NumInfoItem> numInfoBonusRepeats;

    public NumsInfoBonusRepeats() {
    }

    public List<NumInfoItem> getNumInfoBonusRepeats() {
        return numInfoBonusRepeats;
    }

    public void setNumInfoBonusRepeats(List<NumInfoItem> numInfoBonusRepeats) {
        this.numInfoBonusRepeats = numInfoBonusRepeats;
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
        dest.writeTypedList(numInfoBonusRepeats);
    }

    protected NumsInfoBonusRepeats(Parcel in) {
        // A null list written by writeToParcel comes back as null here, not as an empty list.
        numInfoBonusRepeats = in.createTypedArrayList(NumInfoItem.CREATOR);
    }

    public static final Creator<NumsInfoBonusRepeats> CREATOR = new Creator<NumsInfoBonusRepeats>() {
        @Override
        public NumsInfoBonusRepeats createFromParcel(Parcel in) {
            return new NumsInfoBonusRepeats(in);
        }

        @Override
        public NumsInfoBonusRepeats[] newArray(int size) {
            return new NumsInfoBonusRepeats[size];
        }
    };
}
