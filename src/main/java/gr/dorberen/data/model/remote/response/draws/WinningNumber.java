package gr.dorberen.data.model.remote.response.draws;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides information about the winning numbers.
 */

public class WinningNumber implements Parcelable {

    @SerializedName("list")
    private List<String> list;

    @SerializedName("sidebets")
    private SideBets sidebets;

    @SerializedName("bonus")
    private List<String> bonus;

    public WinningNumber() {}

    /**
     * @return Bonus numbers
     */
    public List<String> getBonus() {
        // Returned as stored and may be null, unlike getList, until getNumbers replaces it.
        return bonus;
    }

    /**
     * @return the winning numbers, or an empty list if there are none
     */

    public List<String> getList() {
        // A non-null list is the field itself, so changes write through; a null one gives a fresh
        // list that is not kept.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Numbers list including the bonus numbers
     *
     * @return the winning numbers followed by the bonus numbers
     */

    public List<String> getNumbers() {
        // Returns a new list; for example, list [1, 2] and bonus [3] give [1, 2, 3]. Null list and
        // bonus fields are replaced with empty lists along the way.
        List<String> list = new ArrayList<>();

        if (this.list == null) {
            this.list = new ArrayList<>();
        }

        if (bonus == null) {
            bonus = new ArrayList<>();
        }

        list.addAll(this.list);
        list.addAll(bonus);
        return list;
    }

    /**
     * Sidebets winning numbers
     *
     * @return the {@link SideBets}
     */

    public SideBets getSidebets() {
        return sidebets;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null lists survive as null; the constructor reads in this same order.
        dest.writeStringList(this.list);
        dest.writeStringList(this.bonus);
        dest.writeParcelable(this.sidebets, flags);
    }

    protected WinningNumber(Parcel in) {
        this.list = in.createStringArrayList();
        this.bonus = in.createStringArrayList();
        this.sidebets = in.readParcelable(SideBets.class.getClassLoader());
    }

    public static final Parcelable.Creator<WinningNumber> CREATOR = new Parcelable.Creator<WinningNumber>() {
        @Override
        public WinningNumber createFromParcel(Parcel source) {
            return new WinningNumber(source);
        }

        @Override
        public WinningNumber[] newArray(int size) {
            return new WinningNumber[size];
        }
    };

    //endregion
}
