/*
 * Carries the point figures of a challenge. Gson fills it from JSON, or PaperParcelDetails
 * rebuilds it from a parcel, and both its CREATOR and writeToParcel delegate to that class.
 */
package gr.dorberen.data.model.remote.response.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Details implements Parcelable {
  public static final Creator<Details> CREATOR = PaperParcelDetails.CREATOR;

  @SerializedName("points")
  public float points;

  @SerializedName("pet_points")
  public float petPoints;

  @SerializedName("current_percentage")
  public float current_percentage;

  @SerializedName("feed_points")
  public float feedPoints;

  @SerializedName("reduction_per_day")
  public float reductionPerDay;

  @SerializedName("days_to_zero")
  public float daysToZero;

  /**
   * The constructor sets only three fields. points, reductionPerDay and daysToZero stay 0 until
   * something assigns them, as PaperParcelDetails does right after construction.
   */
  public Details(float petPoints, float feedPoints, float current_percentage) {
    this.petPoints = petPoints;
    this.feedPoints = feedPoints;
    this.current_percentage = current_percentage;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    PaperParcelDetails.writeToParcel(this, dest, flags);
  }
}
