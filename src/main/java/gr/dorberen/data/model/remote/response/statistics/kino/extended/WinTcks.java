/*
 * Holds the winTcks section of keno with a drawTm string and a winners count. Getters pass both
 * through SafeValues, and setters store the given values unchanged.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class WinTcks {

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

    public void setDrawTm(String drawTm) {
        this.drawTm = drawTm;
    }

    public void setWinners(Integer winners) {
        this.winners = winners;
    }

}
