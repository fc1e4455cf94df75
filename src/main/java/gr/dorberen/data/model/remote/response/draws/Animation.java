/*
 * Gson model for an animation block with start and end timestamps kept as strings, a stay duration
 * and a list of steps. The timestamp and duration getters go through SafeValues helpers.
 */
package gr.dorberen.data.model.remote.response.draws;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Animation
{
    @SerializedName("endTimestamp")
    private String endTimestamp;
    @SerializedName("startTimestamp")
    private String startTimestamp;
    /**
     * Boxed so that a missing key stays null; getStayDuration passes it through
     * SafeValues.unboxLong.
     */
    @SerializedName("stayDuration")
    private Long stayDuration;
    @SerializedName("steps")
    private List<Step> steps = null;

    public String getEndTimestamp() {
        return SafeValues.nonNullString(endTimestamp);
    }

    public String getStartTimestamp() {
        return SafeValues.nonNullString(startTimestamp);
    }

    public Long getStayDuration() {
        return SafeValues.unboxLong(stayDuration);
    }

    /**
     * Unlike the other getters, returns the field as is, so it is null when the steps key is
     * absent or setSteps(null) was called.
     */
    public List<Step> getSteps() {
        return steps;
    }

    public void setEndTimestamp(String endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStayDuration(Long stayDuration) {
        this.stayDuration = stayDuration;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }
}
