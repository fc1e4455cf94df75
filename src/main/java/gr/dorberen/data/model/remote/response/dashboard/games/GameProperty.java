/*
 * Gives the number range and selection limits for one part of a game, keyed by its type string.
 * The two validators check a count against the selection bounds, inclusive at both ends.
 */
package gr.dorberen.data.model.remote.response.dashboard.games;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class GameProperty {

    @SerializedName("highestNumber")
    private Long mHighestNumber;

    @SerializedName("lowestNumber")
    private Long mLowestNumber;

    @SerializedName("maxSelections")
    private Long mMaxSelections;

    @SerializedName("minSelections")
    private Long mMinSelections;

    @SerializedName("type")
    private String mType;

    public GameProperty() {
    }

    public Long getHighestNumber() {
        return SafeValues.unboxLong(mHighestNumber);
    }

    public Long getLowestNumber() {
        return SafeValues.unboxLong(mLowestNumber);
    }

    public Long getMaxSelections() {
        return SafeValues.unboxLong(mMaxSelections);
    }

    public Long getMinSelections() {
        return SafeValues.unboxLong(mMinSelections);
    }

    public String getType() {
        return SafeValues.nonNullString(mType);
    }

    /**
     * Scales both bounds by the multiplier, after the int count widens to long. With min 5, max 10
     * and multiplier 2, counts 10 through 20 pass, while 9 and 21 fail.
     */
    public boolean isValidMatrixSize(int selections, long multiplier) {
        return selections >= getMinSelections() * multiplier
               && selections <= getMaxSelections() * multiplier;
    }

    public boolean isValidSize(int selections) {
        return selections >= getMinSelections() && selections <= getMaxSelections();
    }
}
