/*
 * Holds one category row from the statistics JSON: an amount, category and subcategory codes, and
 * a winner count. Each getter passes its boxed field through SafeValues rather than returning it
 * raw.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class CtgInfoItem {

    @SerializedName("amn")
    private Double amn;
    @SerializedName("ctg")
    private Integer ctg;
    @SerializedName("sctg")
    private Integer sctg;
    @SerializedName("winners")
    private Integer winners;

    public Double getAmn() {
        return SafeValues.unboxDouble(amn);
    }

    public Integer getCtg() {
        return SafeValues.unboxInt(ctg);
    }

    public Integer getSctg() {
        return SafeValues.unboxInt(sctg);
    }

    public Integer getWinners() {
        return SafeValues.unboxInt(winners);
    }
}
