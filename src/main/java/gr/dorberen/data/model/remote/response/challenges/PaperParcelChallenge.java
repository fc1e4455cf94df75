/*
 * Writes a Challenge to a Parcel and reads it back in one fixed order: dateStart, challengeId,
 * dateStop, active, expired, details, completed, title, user. createFromParcel must read in
 * exactly the order writeToParcel writes. If one side changes and the other does not, every later
 * value shifts into the wrong field. Nested objects go through shared ParcelableAdapter instances,
 * and primitives go through the Parcel's own long and int calls.
 */
package gr.dorberen.data.model.remote.response.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

@SuppressWarnings("all")
final class PaperParcelChallenge {
  /**
   * These static adapters are shared by the write path and the read path.
   */
  static final TypeAdapter<Details> DETAILS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  static final TypeAdapter<Title> TITLE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  static final TypeAdapter<User> USER_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
  static final Parcelable.Creator<Challenge> CREATOR = new Parcelable.Creator<Challenge>() {
    @Override public Challenge createFromParcel(Parcel parcel) {
      long _dateStart;
      int _challengeId;
      long _dateStop;
      int _active;
      int _expired;
      Details _details;
      int _completed;
      Title _title;
      User _user;
      Challenge _challenge;
      // The reads follow the write order, including reading dateStart before challengeId even
      // though the class declares challengeId first.
      _dateStart = parcel.readLong();
      _challengeId = parcel.readInt();
      _dateStop = parcel.readLong();
      _active = parcel.readInt();
      _expired = parcel.readInt();
      _details = DETAILS_PARCELABLE_ADAPTER.readFromParcel(parcel);
      _completed = parcel.readInt();
      _title = TITLE_PARCELABLE_ADAPTER.readFromParcel(parcel);
      _user = USER_PARCELABLE_ADAPTER.readFromParcel(parcel);
      // Challenge has only a no-argument constructor, so the fields are assigned after all reads
      // are done.
      _challenge = new Challenge();
      _challenge.dateStart = _dateStart;
      _challenge.challengeId = _challengeId;
      _challenge.dateStop = _dateStop;
      _challenge.active = _active;
      _challenge.expired = _expired;
      _challenge.details = _details;
      _challenge.completed = _completed;
      _challenge.title = _title;
      _challenge.user = _user;
      return _challenge;
    }

    @Override public Challenge[] newArray(int size) {
      return new Challenge[size];
    }
  };

  private PaperParcelChallenge() {
  }

  /**
   * flags reaches only the nested adapters; the primitive writes ignore it.
   */
  static void writeToParcel(Challenge challenge, Parcel parcel, int flags) {
    parcel.writeLong(challenge.dateStart);
    parcel.writeInt(challenge.challengeId);
    parcel.writeLong(challenge.dateStop);
    parcel.writeInt(challenge.active);
    parcel.writeInt(challenge.expired);
    DETAILS_PARCELABLE_ADAPTER.writeToParcel(challenge.details, parcel, flags);
    parcel.writeInt(challenge.completed);
    TITLE_PARCELABLE_ADAPTER.writeToParcel(challenge.title, parcel, flags);
    USER_PARCELABLE_ADAPTER.writeToParcel(challenge.user, parcel, flags);
  }
}
