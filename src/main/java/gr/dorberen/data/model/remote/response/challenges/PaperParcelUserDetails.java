/*
 * Flattens a UserDetails into three floats, feedPoints, petPoints and reductionPercent, followed
 * by two longs, playedToday and currentPercentage. The parcel follows this order, not the order
 * the fields are declared in UserDetails, where petPoints comes first. Reads and writes must stay
 * in step.
 */
package gr.dorberen.data.model.remote.response.challenges;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
final class PaperParcelUserDetails {
  static final Parcelable.Creator<UserDetails> CREATOR = new Parcelable.Creator<UserDetails>() {
    @Override public UserDetails createFromParcel(Parcel parcel) {
      float _feedPoints;
      float _petPoints;
      float _reductionPercent;
      long _playedToday;
      long _currentPercentage;
      UserDetails _userDetails;
      _feedPoints = parcel.readFloat();
      _petPoints = parcel.readFloat();
      _reductionPercent = parcel.readFloat();
      // The last two fields are longs, so they must be read with readLong. Any other width would
      // desynchronise everything after them.
      _playedToday = parcel.readLong();
      _currentPercentage = parcel.readLong();
      _userDetails = new UserDetails();
      _userDetails.feedPoints = _feedPoints;
      _userDetails.petPoints = _petPoints;
      _userDetails.reductionPercent = _reductionPercent;
      _userDetails.playedToday = _playedToday;
      _userDetails.currentPercentage = _currentPercentage;
      return _userDetails;
    }

    @Override public UserDetails[] newArray(int size) {
      return new UserDetails[size];
    }
  };

  private PaperParcelUserDetails() {
  }

  /**
   * flags goes unused because every field is a primitive.
   */
  static void writeToParcel(UserDetails userDetails, Parcel parcel, int flags) {
    parcel.writeFloat(userDetails.feedPoints);
    parcel.writeFloat(userDetails.petPoints);
    parcel.writeFloat(userDetails.reductionPercent);
    parcel.writeLong(userDetails.playedToday);
    parcel.writeLong(userDetails.currentPercentage);
  }
}
