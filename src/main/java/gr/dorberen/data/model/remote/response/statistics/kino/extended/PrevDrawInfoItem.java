/*
 * Holds one previous draw with drawCD, drawTime, an oddEven code and its winNums list;
 * TeldeRiaExtendedResponse.getOddEvens reads drawTime and oddEven from each entry from index 8
 * onward.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrevDrawInfoItem {

    @SerializedName("drawCD")
    private Integer drawCD;
    @SerializedName("drawTime")
    private String drawTime;
    @SerializedName("oddEven")
    private Integer oddEven;
    @SerializedName("winNums")
    private List<WinNumsItem> winNums;

    public Integer getDrawCD() {
        return SafeValues.unboxInt(drawCD);
    }

    public String getDrawTime() {
        return SafeValues.nonNullString(drawTime);
    }

    /**
     * Unlike the other scalar getters, this one returns the stored Integer without SafeValues, so
     * a missing oddEven key yields null here.
     */
    public Integer getOddEven() {
        return oddEven;
    }

    public List<WinNumsItem> getWinNums() {
        return winNums;
    }

}
