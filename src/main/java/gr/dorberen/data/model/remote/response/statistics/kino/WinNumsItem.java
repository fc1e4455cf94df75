/*
 * Holds one winning number of a draw together with its order and a bonus flag.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class WinNumsItem {

    /**
     * The field is primitive, so a missing isBonus key leaves it false rather than null, and
     * getIsBonus returns it directly.
     */
    @SerializedName("isBonus")
    private boolean isBonus;
    @SerializedName("orderID")
    private Integer orderID;
    @SerializedName("winNum")
    private Integer winNum;

    public boolean getIsBonus() {
        return isBonus;
    }

    public Integer getOrderID() {
        return SafeValues.unboxInt(orderID);
    }

    public Integer getWinNum() {
        return SafeValues.unboxInt(winNum);
    }
}
