/*
 * Holds one topWinner entry with area, drawTm and winAmount. Getters pass each field through
 * SafeValues, while setters store the given values unchanged.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class TopWinnerItem {

    @SerializedName("area")
    private String area;
    @SerializedName("drawTm")
    private String drawTm;
    @SerializedName("winAmount")
    private Double winAmount;

    public String getArea() {
        return SafeValues.nonNullString(area);
    }

    public String getDrawTm() {
        return SafeValues.nonNullString(drawTm);
    }

    public Double getWinAmount() {
        return SafeValues.unboxDouble(winAmount);
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDrawTm(String drawTm) {
        this.drawTm = drawTm;
    }

    /**
     * Stores the Double as given, null included; SafeValues.unboxDouble is applied only when
     * getWinAmount reads it.
     */
    public void setWinAmount(Double winAmount) {
        this.winAmount = winAmount;
    }

}
