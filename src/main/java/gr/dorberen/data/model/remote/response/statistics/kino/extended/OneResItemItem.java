/*
 * Holds one entry of the oneResItem list with area, winAmount and winComb, the same keys as
 * BigWinItem without dt. Every getter passes its field through SafeValues, and there are no
 * setters.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class OneResItemItem {

    @SerializedName("area")
    private String area;
    @SerializedName("winAmount")
    private Double winAmount;
    @SerializedName("winComb")
    private String winComb;

    public String getArea() {
        return SafeValues.nonNullString(area);
    }

    public Double getWinAmount() {
        return SafeValues.unboxDouble(winAmount);
    }

    public String getWinComb() {
        return SafeValues.nonNullString(winComb);
    }

}
