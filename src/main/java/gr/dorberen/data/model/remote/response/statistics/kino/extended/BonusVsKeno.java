/*
 * Holds the bonusVsKeno section: a drawTm string and a winners count, both read through
 * SafeValues. It has no setters, so Gson fills its private fields directly.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class BonusVsKeno {
    @SerializedName("drawTm")
    private String drawTm;

    @SerializedName("winners")
    private Integer winners;

    public String getDrawTm() {
        return SafeValues.nonNullString(drawTm);
    }

    public Integer getWinners() {
        return SafeValues.unboxInt(winners);
    }
}
