/*
 * Aggregates one game's statistics: a header with the covered date range, number and bonus-number
 * statistics, pairs, triplets and side-bet occurrences, all filled by Gson. It implements
 * Parcelable, and each nested part goes through that part's own Parcelable code. writeToParcel and
 * the Parcel constructor must handle the six fields in the same order.
 */
package gr.dorberen.data.model.remote.response.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.HeaderResponse;

import java.util.List;

public class GameStatisticsResponse implements Parcelable {

    @SerializedName("header")
    private HeaderResponse headerResponse;

    /**
     * The explicit null initializers leave each list null when its key is absent, and the getters
     * return the stored list itself.
     */
    @SerializedName("numbers")
    private List<StatisticNumber> numbers = null;

    @SerializedName("bonusNumbers")
    private List<StatisticNumber> bonusNumbers = null;

    @SerializedName("pairs")
    private List<Pair> pairs = null;

    @SerializedName("triplets")
    private List<Triplet> triplets = null;

    @SerializedName("sideBetsOccurence")
    private SideBetsOccurence sideBetsOccurence;

    public GameStatisticsResponse() {
    }

    public List<StatisticNumber> getBonusNumbers() {
        return bonusNumbers;
    }

    public long getDateFrom() {
        // Both date getters return 0 when the header is missing; a caller cannot tell that apart
        // from a header whose date is 0.
        return headerResponse != null ? headerResponse.getDateFrom() : 0;
    }

    public long getDateTo() {
        return headerResponse != null ? headerResponse.getDateTo() : 0;
    }

    public List<StatisticNumber> getNumbers() {
        return numbers;
    }

    public void setBonusNumbers(List<StatisticNumber> bonusNumbers) {
        this.bonusNumbers = bonusNumbers;
    }

    public void setNumbers(List<StatisticNumber> numbers) {
        this.numbers = numbers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order header, numbers, bonusNumbers, pairs, triplets, side bets, and the
        // constructor reads in exactly this order. writeTypedList writes a null list as length -1,
        // which createTypedArrayList reads back as null.
        dest.writeParcelable(this.headerResponse, flags);
        dest.writeTypedList(this.numbers);
        dest.writeTypedList(this.bonusNumbers);
        dest.writeTypedList(this.pairs);
        dest.writeTypedList(this.triplets);
        dest.writeParcelable(this.sideBetsOccurence, flags);
    }

    protected GameStatisticsResponse(Parcel in) {
        // The class loaders let readParcelable resolve the class names that writeParcelable stored
        // for HeaderResponse and SideBetsOccurence.
        this.headerResponse = in.readParcelable(HeaderResponse.class.getClassLoader());
        this.numbers = in.createTypedArrayList(StatisticNumber.CREATOR);
        this.bonusNumbers = in.createTypedArrayList(StatisticNumber.CREATOR);
        this.pairs = in.createTypedArrayList(Pair.CREATOR);
        this.triplets = in.createTypedArrayList(Triplet.CREATOR);
        this.sideBetsOccurence = in.readParcelable(SideBetsOccurence.class.getClassLoader());
    }

    public static final Creator<GameStatisticsResponse> CREATOR = new Creator<GameStatisticsResponse>() {
        @Override
        public GameStatisticsResponse createFromParcel(Parcel source) {
            return new GameStatisticsResponse(source);
        }

        @Override
        public GameStatisticsResponse[] newArray(int size) {
            return new GameStatisticsResponse[size];
        }
    };
}
