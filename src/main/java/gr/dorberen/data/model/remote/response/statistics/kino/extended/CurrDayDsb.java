package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

/**
 * Current-day summary. TeldeRiaExtendedResponse returns empty strings and a zero amount when
 * this object is absent. Getters go through SafeValues; setters store values unchanged.
 */
public class CurrDayDsb {

    @SerializedName("fstDrawTm")
    private String fstDrawTm;
    @SerializedName("lstDrawTm")
    private String lstDrawTm;
    @SerializedName("winAmount")
    private Double winAmount;

    public String getFstDrawTm() {
        return SafeValues.nonNullString(fstDrawTm);
    }

    public String getLstDrawTm() {
        return SafeValues.nonNullString(lstDrawTm);
    }

    public Double getWinAmount() {
        return SafeValues.unboxDouble(winAmount);
    }

    public void setFstDrawTm(String fstDrawTm) {
        this.fstDrawTm = fstDrawTm;
    }

    public void setLstDrawTm(String lstDrawTm) {
        this.lstDrawTm = lstDrawTm;
    }

    public void setWinAmount(Double winAmount) {
        this.winAmount = winAmount;
    }

}
