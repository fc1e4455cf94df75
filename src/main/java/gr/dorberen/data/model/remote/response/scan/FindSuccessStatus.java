/*
 * Holds a code and description plus a provider code and provider description from a "status" JSON
 * object; every getter passes its field through SafeValues.nonNullString, and FindSuccessResponse
 * reads code, description and providerDescription through them.
 */
package gr.dorberen.data.model.remote.response.scan;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

public class FindSuccessStatus {

    @SerializedName("code")
    private String code;

    @SerializedName("description")
    private String description;

    @SerializedName("providerCode")
    private String providerCode;

    @SerializedName("providerDescription")
    private String providerDescription;

    public String getCode() {
        return SafeValues.nonNullString(code);
    }

    public String getDescription() {
        return SafeValues.nonNullString(description);
    }

    public String getProviderCode() {
        return SafeValues.nonNullString(providerCode);
    }

    public String getProviderDescription() {
        return SafeValues.nonNullString(providerDescription);
    }
}
