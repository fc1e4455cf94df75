/*
 * Wraps the numInfo array using NumInfoItem from the parent kino package; the getter returns the
 * stored list, null when absent.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.statistics.kino.NumInfoItem;

import java.util.List;

public class NumsInfo {

    @SerializedName("numInfo")
    private List<NumInfoItem> numInfo;

    public List<NumInfoItem> getNumInfo() {
        return numInfo;
    }

}
