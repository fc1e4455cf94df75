/*
 * Holds one minutes-based statistics row (winners, amount, minutes) read by Gson. Each getter
 * passes its boxed field through SafeValues instead of exposing it raw.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class MinuteInfoItem {

    @SerializedName("winners")
    private Integer winners;
    @SerializedName("amn")
    private Double amn;
    @SerializedName("minutes")
    private Integer minutes;

    public Double getAmn() {
        return SafeValues.unboxDouble(amn);
    }

    public Integer getMinutes() {
        return SafeValues.unboxInt(minutes);
    }

    public Integer getWinners() {
        return SafeValues.unboxInt(winners);
    }
}
