/*
 * Wraps the topDelay array of TopDelayItem; the getter returns the stored list, null when the key
 * is absent.
 */
package gr.dorberen.data.model.remote.response.statistics.kino.extended;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopDelays {

    @SerializedName("topDelay")
    private List<TopDelayItem> topDelay;

    public List<TopDelayItem> getTopDelay() {
        return topDelay;
    }
}
