/*
 * Flattens a Details into six floats in the order points, petPoints, feedPoints, reductionPerDay,
 * daysToZero, current_percentage, and rebuilds it in that same order. The constructor takes
 * petPoints, feedPoints and current_percentage, which is a different order from the parcel, so all
 * values are first read into locals.
 */
package gr.dorberen.data.model.remote.response.challenges;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
final class PaperParcelDetails {

  static final Parcelable.Creator<Details> CREATOR = new Parcelable.Creator<Details>() {
    @Override public Details createFromParcel(Parcel parcel) {
      float _points;
      float _petPoints;
      float _feedPoints;
      float _reductionPerDay;
      float _daysToZero;
      float _current_percentage;
      Details _details;
      _points = parcel.readFloat();
      _petPoints = parcel.readFloat();
      _feedPoints = parcel.readFloat();
      _reductionPerDay = parcel.readFloat();
      _daysToZero = parcel.readFloat();
      _current_percentage = parcel.readFloat();
      // Three values go through the constructor and the other three are assigned afterwards.
      // Leaving out those assignments would keep them at 0.
      _details = new Details(_petPoints, _feedPoints, _current_percentage);
      _details.points = _points;
      _details.reductionPerDay = _reductionPerDay;
      _details.daysToZero = _daysToZero;
      return _details;
    }

    @Override public Details[] newArray(int size) {
      return new Details[size];
    }
  };

  private PaperParcelDetails() {
  }

  /**
   * flags goes unused because every field is a plain float.
   */
  static void writeToParcel(Details details, Parcel parcel, int flags) {
    parcel.writeFloat(details.points);
    parcel.writeFloat(details.petPoints);
    parcel.writeFloat(details.feedPoints);
    parcel.writeFloat(details.reductionPerDay);
    parcel.writeFloat(details.daysToZero);
    parcel.writeFloat(details.current_percentage);
  }
}
