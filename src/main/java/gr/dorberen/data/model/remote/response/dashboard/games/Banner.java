/*
 * Describes a banner with a per-language image URL, a per-language content URL and a local image
 * name. Getters return "" for an absent LocaleString and pass the local name through SafeValues.
 * Equality and hashing use the raw fields, and the Parcelable code copies them in a fixed order.
 */
package gr.dorberen.data.model.remote.response.dashboard.games;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.LocaleString;

import java.util.Objects;

public class Banner implements Parcelable {

    @SerializedName("image_url")
    private LocaleString mImageUrl;

    @SerializedName("content_url")
    private LocaleString mContentUrl;

    @SerializedName("image_local")
    private String mImageLocal;

    public Banner() {
    }

    public String getContentUrl() {
        return mContentUrl != null ? mContentUrl.getLocaleString() : "";
    }

    public String getImageLocal() {
        return SafeValues.nonNullString(mImageLocal);
    }

    public String getImageUrl() {
        return mImageUrl != null ? mImageUrl.getLocaleString() : "";
    }

    /**
     * equals and hashCode use the same three stored fields rather than the getter output, which
     * keeps them consistent for use as HashMap or HashSet keys. A null field equals only another
     * null field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Banner banner = (Banner) o;
        return Objects.equals(mImageUrl, banner.mImageUrl) &&
               Objects.equals(mContentUrl, banner.mContentUrl) &&
               Objects.equals(mImageLocal, banner.mImageLocal);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mImageUrl, mContentUrl, mImageLocal);
    }

    //region Parcelable
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two LocaleStrings go through writeParcelable, which records null or the class name,
        // while the local name is written as a plain string. The constructor reads them back in
        // this same order.
        dest.writeParcelable(this.mImageUrl, flags);
        dest.writeParcelable(this.mContentUrl, flags);
        dest.writeString(this.mImageLocal);
    }

    protected Banner(Parcel in) {
        this.mImageUrl = in.readParcelable(LocaleString.class.getClassLoader());
        this.mContentUrl = in.readParcelable(LocaleString.class.getClassLoader());
        this.mImageLocal = in.readString();
    }
    //endregion
}
