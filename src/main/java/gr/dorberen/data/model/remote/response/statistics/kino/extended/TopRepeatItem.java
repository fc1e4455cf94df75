/*
 * Holds one topRepeat entry with an integer sign and its repeats count, both read through
 * SafeValues.unboxInt; there are no setters.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class TopRepeatItem {

    @SerializedName("repeats")
    private Integer repeats;
    @SerializedName("sign")
    private Integer sign;

    public Integer getRepeats() {
        return SafeValues.unboxInt(repeats);
    }

    public Integer getSign() {
        return SafeValues.unboxInt(sign);
    }

}
