/*
 * Gson model pairing a comb string with a winners count; only comb is read through SafeValues.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import com.google.gson.annotations.SerializedName;

import app.jalvedor.SafeValues;

public class TopCombItem {

    @SerializedName("comb")
    private String comb;

    @SerializedName("winners")
    private Integer winners;

    public String getComb() {
        return SafeValues.nonNullString(comb);
    }

    public Integer getWinners() {
        // Returns null when the "winners" key was missing from the JSON.
        return winners;
    }

}
