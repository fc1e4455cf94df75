package gr.dorberen.data.model.remote.response.statistics.kino;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for "numInfo". TeldeRiaResponse.getNumbersInfo substitutes an empty list when this
 * list is null.
 */
public class NumsInfo {

    @SerializedName("numInfo")
    private List<NumInfoItem> numInfo;

    public List<NumInfoItem> getNumInfo() {
        return numInfo;
    }

    public void setNumInfo(List<NumInfoItem> numInfo) {
        this.numInfo = numInfo;
    }
}
