/*
 * Request body with a single uuid string, serialized by Gson under "uuid"; setUuid overwrites the
 * value given to the constructor.
 */
package gr.dorberen.data.model.remote.response.challenges.request;

import com.google.gson.annotations.SerializedName;

public class ChallengeRequest {

    @SerializedName("uuid")
    private String uuid;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ChallengeRequest(String uuid) {
        this.uuid = uuid;
    }
}
