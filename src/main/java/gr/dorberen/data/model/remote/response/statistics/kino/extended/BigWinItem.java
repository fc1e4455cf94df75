/*
 * Holds one big-win entry that Gson fills from the keys area, dt, winAmount and winComb. Each
 * getter passes its field through SafeValues on every read, while each setter stores the given
 * value unchanged.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class BigWinItem {

    @SerializedName("area")
    private String area;
    @SerializedName("dt")
    private String dt;
    @SerializedName("winAmount")
    private Double winAmount;
    @SerializedName("winComb")
    private String winComb;

    public String getArea() {
        return SafeValues.nonNullString(area);
    }

    public String getDt() {
        return SafeValues.nonNullString(dt);
    }

    public Double getWinAmount() {
        return SafeValues.unboxDouble(winAmount);
    }

    public String getWinComb() {
        return SafeValues.nonNullString(winComb);
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    /**
     * Stores the Double as given, null included; SafeValues.unboxDouble is applied only later, in
     * getWinAmount.
     */
    public void setWinAmount(Double winAmount) {
        this.winAmount = winAmount;
    }

    public void setWinComb(String winComb) {
        this.winComb = winComb;
    }

}
