/*
 * Holds one drawnNum entry with an integer sign and its times count, each getter passing its field
 * through SafeValues.unboxInt; there are no setters.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class DrawnNumItem {

    @SerializedName("sign")
    private Integer sign;
    @SerializedName("times")
    private Integer times;

    public Integer getSign() {
        return SafeValues.unboxInt(sign);
    }

    public Integer getTimes() {
        return SafeValues.unboxInt(times);
    }

}
