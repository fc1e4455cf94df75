/*
 * Builds the JSON body for adding a newsletter list member. Gson writes the address and status
 * under email_address and status, both fixed at construction and with no getters.
 */
package gr.dorberen.data.model.remote.response.newsletter.request;

import com.google.gson.annotations.SerializedName;

/**
 * A newsletter list member to add: its email address and subscription status.
 */
public class NewsletterRequest {

    @SerializedName("email_address")
    private final String emailAddress;

    @SerializedName("status")
    private final String status;

    public NewsletterRequest(String emailAddress, String status) {
        this.emailAddress = emailAddress;
        this.status = status;
    }
}
