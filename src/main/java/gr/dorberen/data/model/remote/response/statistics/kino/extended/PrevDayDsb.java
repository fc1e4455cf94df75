/*
 * Holds the previous-day winAmount, read through SafeValues.unboxDouble;
 * TeldeRiaExtendedResponse.getPreviousDayWinAmount returns 0.00 instead when keno or this section
 * is null.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class PrevDayDsb {

    @SerializedName("winAmount")
    private Double winAmount;

    public Double getWinAmount() {
        return SafeValues.unboxDouble(winAmount);
    }

    public void setWinAmount(Double winAmount) {
        this.winAmount = winAmount;
    }

}
