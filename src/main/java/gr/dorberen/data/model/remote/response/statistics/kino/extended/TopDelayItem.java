/*
 * Holds one topDelay entry with an integer sign and its delays count, both read through
 * SafeValues.unboxInt; there are no setters.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class TopDelayItem {

    @SerializedName("delays")
    private Integer delays;
    @SerializedName("sign")
    private Integer sign;

    public Integer getDelays() {
        return SafeValues.unboxInt(delays);
    }

    public Integer getSign() {
        return SafeValues.unboxInt(sign);
    }

}
