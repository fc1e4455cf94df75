/*
 * Wraps the prevDrawInfo JSON array of earlier draws; the getter returns the stored list or null
 * when the key is absent.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrevDrawsInfo {

    @SerializedName("prevDrawInfo")
    private List<PrevDrawInfoItem> prevDrawInfo;

    public List<PrevDrawInfoItem> getPrevDrawInfo() {
        return prevDrawInfo;
    }
}
