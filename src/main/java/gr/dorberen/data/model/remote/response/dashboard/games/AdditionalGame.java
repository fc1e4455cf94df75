/*
 * Describes an extra game entry whose title, details, image URL and content URL are each kept as a
 * LocaleString per language. Getters resolve the device-language text and return "" when a
 * LocaleString is absent. It is Parcelable so it can travel in a Bundle or Intent, and
 * writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package gr.dorberen.data.model.remote.response.dashboard.games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.LocaleString;

public class AdditionalGame implements Parcelable {

    @SerializedName("title")
    private LocaleString mTitle;

    @SerializedName("details")
    private LocaleString mDetails;

    @SerializedName("image_url")
    private LocaleString mImageUrl;

    @SerializedName("content_url")
    private LocaleString mContentUrl;

    public AdditionalGame() {
    }

    public String getContentUrl() {
        // A missing key leaves the field null after Gson parsing. Checking here avoids a
        // NullPointerException and gives "" instead, the same result getLocaleString gives for an
        // unhandled language.
        return mContentUrl != null ? mContentUrl.getLocaleString() : "";
    }

    public String getDetails() {
        return mDetails != null ? mDetails.getLocaleString() : "";
    }

    public String getImageUrl() {
        return mImageUrl != null ? mImageUrl.getLocaleString() : "";
    }

    public String getTitle() {
        return mTitle != null ? mTitle.getLocaleString() : "";
    }

    //region Parcelable
    public static final Creator<AdditionalGame> CREATOR = new Creator<AdditionalGame>() {
        @Override
        public AdditionalGame createFromParcel(Parcel source) {
            return new AdditionalGame(source);
        }

        @Override
        public AdditionalGame[] newArray(int size) {
            return new AdditionalGame[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker for an absent field and the class name otherwise,
        // so readParcelable below restores either null or a LocaleString.
        dest.writeParcelable(this.mTitle, flags);
        dest.writeParcelable(this.mDetails, flags);
        dest.writeParcelable(this.mImageUrl, flags);
        dest.writeParcelable(this.mContentUrl, flags);
    }

    protected AdditionalGame(Parcel in) {
        this.mTitle = in.readParcelable(LocaleString.class.getClassLoader());
        this.mDetails = in.readParcelable(LocaleString.class.getClassLoader());
        this.mImageUrl = in.readParcelable(LocaleString.class.getClassLoader());
        this.mContentUrl = in.readParcelable(LocaleString.class.getClassLoader());
    }
    //endregion
}
