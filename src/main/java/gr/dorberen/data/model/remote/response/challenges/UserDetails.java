/*
 * Holds a user's pet and feed points, reduction percent, playedToday and currentPercentage, filled
 * by Gson from JSON and parcelled through PaperParcelUserDetails. currentPercentage here is a
 * long, while Details keeps current_percentage as a float.
 */
package gr.dorberen.data.model.remote.response.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserDetails implements Parcelable {
  public static final Creator<UserDetails> CREATOR = PaperParcelUserDetails.CREATOR;

  @SerializedName("pet_points")
  public float petPoints;

  @SerializedName("feed_points")
  public float feedPoints;

  @SerializedName("percent_reduction")
  public float reductionPercent;

  @SerializedName("played_today")
  public long playedToday;

  @SerializedName("current_percentage")
  public long currentPercentage;

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    PaperParcelUserDetails.writeToParcel(this, dest, flags);
  }
}
