/*
 * Gson target holding three float counts from the "active", "completed" and "expired" JSON keys,
 * readable only through getters; a missing key leaves 0.
 */
package gr.dorberen.data.model.remote.response.challenges.progress.response;

import com.google.gson.annotations.SerializedName;

public class ChallengeProgressResponse {

    @SerializedName("active")
    private float active;

    @SerializedName("completed")
    private float completed;

    @SerializedName("expired")
    private float expired;

    public float getActive() {
        return active;
    }

    public float getCompleted() {
        return completed;
    }

    public float getExpired() {
        return expired;
    }
}
