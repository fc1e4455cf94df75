/*
 * Wraps the topRepeat array of TopRepeatItem; the getter returns the stored list, null when the
 * key is absent.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopRepeats {

    @SerializedName("topRepeat")
    private List<TopRepeatItem> topRepeat;

    public List<TopRepeatItem> getTopRepeat() {
        return topRepeat;
    }

}
