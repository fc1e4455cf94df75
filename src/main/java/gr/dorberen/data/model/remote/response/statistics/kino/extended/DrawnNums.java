/*
 * Wraps the drawnNum array as DrawnNumItem objects; getDrawnNum returns the stored list, null when
 * the key is absent.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrawnNums {

    @SerializedName("drawnNum")
    private List<DrawnNumItem> drawnNum;

    public List<DrawnNumItem> getDrawnNum() {
        return drawnNum;
    }

}
