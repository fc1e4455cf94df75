/*
 * Wraps the ctgInfo JSON array; getCtgInfo returns the stored list itself, which is null when the
 * key is absent.
 */
package gr.dorberen.data.model.remote.response.statistics.kino;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CtgsInfo {

    @SerializedName("ctgInfo")
    private List<CtgInfoItem> ctgInfo;

    public List<CtgInfoItem> getCtgInfo() {
        return ctgInfo;
    }
}
