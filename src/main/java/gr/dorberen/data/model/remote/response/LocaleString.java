/*
 * Holds one server text in English and Greek and picks the variant to show. getLocaleString keys
 * on the device's default language and getStringByLanguage on a given code. Both handle only "el"
 * and "en" and return "" for anything else. The parcel order is English, then Greek.
 */
package gr.dorberen.data.model.remote.response;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class LocaleString implements Parcelable {

    @SerializedName("en")
    private String mEnglishString;

    @SerializedName("el")
    private String mGreekString;

    public LocaleString() {
    }

    public String getLocaleString() {
        // Matching is exact on the lowercase code from Locale, so a device set to German, "de",
        // gets "" here even when both fields hold text.
        switch (Locale.getDefault().getLanguage()) {
            case "el":
                return SafeValues.nonNullString(mGreekString);
            case "en":
                return SafeValues.nonNullString(mEnglishString);
            default:
                return "";
        }
    }

    public String getStringByLanguage(String language) {
        // The code must not be null, since switching on a null String throws NullPointerException.
        // "EN" in capitals falls to the default branch and gives "".
        switch (language) {
            case "el":
                return SafeValues.nonNullString(mGreekString);
            case "en":
                return SafeValues.nonNullString(mEnglishString);
            default:
                return "";
        }
    }

    //region Parcelable
    public static final Creator<LocaleString> CREATOR = new Creator<LocaleString>() {
        @Override
        public LocaleString createFromParcel(Parcel source) {
            return new LocaleString(source);
        }

        @Override
        public LocaleString[] newArray(int size) {
            return new LocaleString[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEnglishString);
        dest.writeString(this.mGreekString);
    }

    protected LocaleString(Parcel in) {
        this.mEnglishString = in.readString();
        this.mGreekString = in.readString();
    }
    //endregion
}
