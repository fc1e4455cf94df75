/*
 * Carries one challenge's progress report, made of an id, a float point count and a Details
 * object, both as a Gson body and as an Android Parcelable. Its parcel read and write order lives
 * only in PaperParcelChallengeProgressRequest.
 */
package gr.dorberen.data.model.remote.response.challenges.progress.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.challenges.Details;

public class ChallengeProgressRequest implements Parcelable {

    public ChallengeProgressRequest() {}

    public ChallengeProgressRequest(int challenge_id, float points, Details details) {
        this.challenge_id = challenge_id;
        this.points = points;
        this.details = details;
    }

    @SerializedName("challenge_id")
    public int challenge_id;

    @SerializedName("points")
    public float points;

    @Expose
    @SerializedName("details")
    public Details details;

    /**
     * CREATOR and writeToParcel both hand off to the same helper, so the parcel field order is
     * defined in one place.
     */
    public static final Creator<ChallengeProgressRequest> CREATOR = PaperParcelChallengeProgressRequest.CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        PaperParcelChallengeProgressRequest.writeToParcel(this, dest, i);
    }
}
