/*
 * Writes a Title as two strings, English then Greek, through the library's string adapter. The
 * reader takes them back in that order and builds the Title through its two-argument constructor.
 */
package gr.dorberen.data.model.remote.response.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.StaticAdapters;

@SuppressWarnings("all")
final class PaperParcelTitle {

  static final Parcelable.Creator<Title> CREATOR = new Parcelable.Creator<Title>() {
    @Override public Title createFromParcel(Parcel parcel) {
      TypeAdapter<String> _titleEn;
      TypeAdapter<String> _titleGr;
      String _titleEn_;
      String _titleGr_;
      Title _title;
      // The English value must be read first. Reading the two in the other order would swap the
      // languages without any error.
      _titleEn = StaticAdapters.STRING_ADAPTER;
      _titleEn_ = _titleEn.readFromParcel(parcel);
      _titleGr = StaticAdapters.STRING_ADAPTER;
      _titleGr_ = _titleGr.readFromParcel(parcel);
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
   * flags is passed through to the string adapter.
   */
  static void writeToParcel(Title title, Parcel parcel, int flags) {
    TypeAdapter<String> _titleEn;
    TypeAdapter<String> _titleGr;
    _titleEn = StaticAdapters.STRING_ADAPTER;
    _titleEn.writeToParcel(title.titleEn, parcel, flags);
    _titleGr = StaticAdapters.STRING_ADAPTER;
    _titleGr.writeToParcel(title.titleGr, parcel, flags);
  }
}
