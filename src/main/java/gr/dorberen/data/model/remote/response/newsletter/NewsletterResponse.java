/*
 * Gson model holding one read-only string from the "id" JSON key.
 */
package gr.dorberen.data.model.remote.response.newsletter;

import com.google.gson.annotations.SerializedName;

public class NewsletterResponse {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

}
