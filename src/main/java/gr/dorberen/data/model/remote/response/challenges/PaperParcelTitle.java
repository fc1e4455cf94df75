package gr.dorberen.data.model.remote.response.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import j.a;
import j.b.b_2;

@SuppressWarnings("all")
final class PaperParcelTitle {

  static final Parcelable.Creator<Title> CREATOR = new Parcelable.Creator<Title>() {
    @Override public Title createFromParcel(Parcel parcel) {
      a<String> _titleEn;
      a<String> _titleGr;
      String _titleEn_;
      String _titleGr_;
      Title _title;
      // titleEn is read before titleGr, matching writeToParcel. Reversing one side swaps the two
      // titles without any error.
      _titleEn = b_2.x;
      _titleEn_ = _titleEn.b(parcel);
      _titleGr = b_2.x;
      _titleGr_ = _titleGr.b(parcel);
      _title = new Title(_titleEn_, _titleGr_);
      return _title;
    }

    @Override public Title[] newArray(int size) {
      return new Title[size];
    }
  };

  private PaperParcelTitle() {
  }

  /**
   * Writes titleEn then titleGr. Keep this in step with createFromParcel.
   */
  static void writeToParcel(Title title, Parcel parcel, int flags) {
    a<String> _titleEn;
    a<String> _titleGr;
    _titleEn = b_2.x;
    _titleEn.a(title.titleEn, parcel, flags);
    _titleGr = b_2.x;
    _titleGr.a(title.titleGr, parcel, flags);
  }
}
