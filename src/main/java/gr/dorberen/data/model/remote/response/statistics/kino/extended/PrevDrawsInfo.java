/*
 * Wraps the prevDrawInfo array; TeldeRiaExtendedResponse.getOddEvens walks this list in order,
 * starting at index 8.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrevDrawsInfo {

    @SerializedName("prevDrawInfo")
    private List<PrevDrawInfoItem> prevDrawInfo;

    public List<PrevDrawInfoItem> getPrevDrawInfo() {
        return prevDrawInfo;
    }

}
