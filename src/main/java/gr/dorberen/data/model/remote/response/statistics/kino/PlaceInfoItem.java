/*
 * Holds one place row from the statistics JSON. The getters pass amount and winners through
 * SafeValues and the place text through SafeValues.nonNullString; winners is typed as Double here.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class PlaceInfoItem {

    @SerializedName("amn")
    private Double amn;
    @SerializedName("place")
    private String place;
    @SerializedName("winners")
    private Double winners;

    public Double getAmn() {
        return SafeValues.unboxDouble(amn);
    }

    public String getPlace() {
        return SafeValues.nonNullString(place);
    }

    public Double getWinners() {
        return SafeValues.unboxDouble(winners);
    }
}
