/*
 * Gson model of a single draw: ids, draw time, status, winning numbers, prize categories, wager
 * statistics and an animation block. It is also Parcelable, so it can be passed in Android
 * bundles. The winning-number helpers delegate to the nested WinningNumber and return an empty
 * list or string when it is absent. writeToParcel writes fields in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package gr.dorberen.data.model.remote.response.draws;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DrawResponse implements Parcelable {

    public static final Creator<DrawResponse> CREATOR = new Creator<DrawResponse>() {
        @Override
        public DrawResponse createFromParcel(Parcel in) {
            return new DrawResponse(in);
        }

        @Override
        public DrawResponse[] newArray(int size) {
            return new DrawResponse[size];
        }
    };
    @SerializedName("gameId")
    private String gameId;
    @SerializedName("drawId")
    private String drawId;
    @SerializedName("drawTime")
    private Long drawTime;
    @SerializedName("status")
    private String status;
    @SerializedName("winningNumbers")
    private WinningNumber winningNumbers;
    @SerializedName("prizeCategories")
    private List<PrizeCategory> prizeCategories;
    @SerializedName("wagerStatistics")
    private WagerStatistics wagerStatistics;
    @SerializedName("animation")
    private Animation animation;

    public DrawResponse() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them. drawTime goes through readValue
     * so a null Long survives, and each nested parcelable uses its own class loader.
     */
    protected DrawResponse(Parcel in) {
        gameId = in.readString();
        drawId = in.readString();
        drawTime = (Long) in.readValue(Long.class.getClassLoader());
        status = in.readString();
        winningNumbers = in.readParcelable(WinningNumber.class.getClassLoader());
        prizeCategories = in.createTypedArrayList(PrizeCategory.CREATOR);
        wagerStatistics = in.readParcelable(WagerStatistics.class.getClassLoader());
    }

    /**
     * Reads WinningNumber.getNumbers; getListWinningNumbers reads the separate getList, which
     * updateListWinningNumbers replaces.
     */
    public List<String> getAllWinningNumbers() {

        if (winningNumbers != null) {
            return winningNumbers.getNumbers();
        }

        return new ArrayList<>();
    }

    public Animation getAnimation() {
        return animation;
    }

    public String getDrawId() {
        return SafeValues.nonNullString(drawId);
    }

    public Long getDrawTime() {
        return SafeValues.unboxLong(drawTime);
    }

    public String getGameId() {
        return gameId;
    }

    public List<String> getListWinningNumbers() {

        if (winningNumbers != null) {
            return winningNumbers.getList();
        }

        return new ArrayList<>();
    }

    public List<PrizeCategory> getPrizeCategories() {
        return prizeCategories;
    }

    public String getStatus() {
        return SafeValues.nonNullString(status);
    }

    /**
     * Joins the numbers with commas and no spaces; for example, ["3","7","12"] becomes "3,7,12".
     */
    public String getStringWinningNumbers() {
        if (winningNumbers != null){
            return TextUtils.join(",", winningNumbers.getNumbers());
        }
        return "";
    }

    public WagerStatistics getWagerStatistics() {
        return wagerStatistics;
    }

    public WinningNumber getWinningNumbers() {
        return winningNumbers;
    }

    /**
     * True only when WinningNumber exists and its bonus value is non-null and non-empty.
     */
    public boolean hasWinningNumber() {
        return winningNumbers != null && winningNumbers.getBonus() != null &&
                !winningNumbers.getBonus().isEmpty();
    }

    /**
     * Does nothing when winningNumbers is null, so the given list is dropped in that case.
     */
    public void updateListWinningNumbers(List<String> listWinningNumbers) {

        if (winningNumbers != null) {
            winningNumbers.setList(listWinningNumbers);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameId);
        dest.writeString(drawId);
        // writeValue keeps a null boxed Long, which matches readValue in the constructor.
        dest.writeValue(drawTime);
        dest.writeString(status);
        dest.writeParcelable(winningNumbers, flags);
        dest.writeTypedList(prizeCategories);
        dest.writeParcelable(wagerStatistics, flags);
    }


}
