/*
 * Holds a user's points and UserDetails within a challenge. Both are filled from JSON by Gson and
 * parcelled through PaperParcelUser.
 */
package gr.dorberen.data.model.remote.response.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {
  public static final Creator<User> CREATOR = PaperParcelUser.CREATOR;

  @SerializedName("points") public float points;

  @SerializedName("details") public UserDetails details;

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    PaperParcelUser.writeToParcel(this, dest, flags);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    User user = (User) o;

    // Float.compare treats NaN as equal to NaN and treats 0.0f as different from -0.0f.
    if (Float.compare(user.points, points) != 0) return false;
    // UserDetails defines no equals, so this falls back to Object.equals, which compares
    // references.
    return details != null ? details.equals(user.details) : user.details == null;
  }

  @Override public int hashCode() {
    int result = details != null ? details.hashCode() : 0;
    // Both +0.0f and -0.0f compare equal to +0.0f here and hash to 0. That is consistent, because
    // unequal objects may share a hash.
    result = 31 * result + (points != +0.0f ? Float.floatToIntBits(points) : 0);
    return result;
  }
}
