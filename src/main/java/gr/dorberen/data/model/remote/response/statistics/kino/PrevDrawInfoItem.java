/*
 * Describes one earlier draw: its code, its time, an oddEven value and its list of WinNumsItem
 * entries.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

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
     * Returns the raw field, so callers get null when the JSON omits oddEven, unlike getDrawCD.
     * getWinNums likewise returns the stored list or null.
     */
    public Integer getOddEven() {
        return oddEven;
    }

    public List<WinNumsItem> getWinNums() {
        return winNums;
    }
}
