package gr.dorberen.data.model.remote.response.statistics.kino;

import com.google.gson.annotations.SerializedName;

import app.jalvedor.SafeValues;

/**
 * Gson model for a "repeats"/"sign" pair in kino statistics.
 */
public class NumInfoBonusRepeatsItem {

    @SerializedName("repeats")
    private Integer repeats;

    @SerializedName("sign")
    private Integer sign;

    /**
     * Gson can leave the fields null when keys are missing, so reads go through SafeValues.
     */
    public Integer getRepeats() {
        return SafeValues.unboxInt(repeats);
    }

    public Integer getSign() {
        return SafeValues.unboxInt(sign);
    }
}
