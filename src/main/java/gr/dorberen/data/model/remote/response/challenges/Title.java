package gr.dorberen.data.model.remote.response.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Title implements Parcelable {
  public static final Creator<Title> CREATOR = PaperParcelTitle.CREATOR;

  @SerializedName("en")
  public String titleEn;

  @SerializedName("gr")
  public String titleGr;

  public Title() {
  }

  public Title(String titleEn, String titleGr) {
    this.titleEn = titleEn;
    this.titleGr = titleGr;
  }

  /**
   * ISO 639 alpha-2 or alpha-3 language code, or a language subtag up to 8 characters in length.
   * See the Locale class description for more explanation of language codes.
   *
   * @return the value of the localisation for this code
   */
  public String getValueForLocale(String locale) {
    // Only the exact lowercase "en" selects titleEn. Any other code, including "EN" or null, gives
    // titleGr.
    return "en".equals(locale) ? titleEn : titleGr;
  }

  public String getTitleEn() {
    return titleEn;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    PaperParcelTitle.writeToParcel(this, dest, flags);
  }

  /**
   * Two titles are equal when both strings match, with null equal only to null.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Title title = (Title) o;

    if (titleEn != null ? !titleEn.equals(title.titleEn) : title.titleEn != null) return false;
    return titleGr != null ? titleGr.equals(title.titleGr) : title.titleGr == null;
  }

  /**
   * Uses the same two fields as equals, so equal titles hash equally. When both are null the hash
   * is 0.
   */
  @Override public int hashCode() {
    int result = titleEn != null ? titleEn.hashCode() : 0;
    result = 31 * result + (titleGr != null ? titleGr.hashCode() : 0);
    return result;
  }
}
