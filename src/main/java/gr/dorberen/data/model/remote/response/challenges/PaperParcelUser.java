/*
 * Writes a User as its nested UserDetails, through an adapter, followed by its float points. The
 * reader restores the same order and then assigns both fields on a new User.
 */
package gr.dorberen.data.model.remote.response.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

@SuppressWarnings("all")
final class PaperParcelUser {

  static final TypeAdapter<UserDetails> USER_DETAILS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
    @Override public User createFromParcel(Parcel parcel) {
      UserDetails _details;
      float _points;
      User _user;
      // The details are read before points to match writeToParcel. Reversing the order would
      // misread both values.
      _details = USER_DETAILS_PARCELABLE_ADAPTER.readFromParcel(parcel);
      _points = parcel.readFloat();
      _user = new User();
      _user.details = _details;
      _user.points = _points;
      return _user;
    }

    @Override public User[] newArray(int size) {
      return new User[size];
    }
  };

  private PaperParcelUser() {
  }

  static void writeToParcel(User user, Parcel parcel, int flags) {
    USER_DETAILS_PARCELABLE_ADAPTER.writeToParcel(user.details, parcel, flags);
    parcel.writeFloat(user.points);
  }
}
