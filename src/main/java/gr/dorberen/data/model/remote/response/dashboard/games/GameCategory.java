/*
 * Describes a game category: a type code, a per-language label and image URL, and a list of
 * additional games. The text getters resolve the device language or give "", and the list getter
 * fills in an empty list on first use. The parcel order is type, text, image, then the list.
 */
package gr.dorberen.data.model.remote.response.dashboard.games;

import app.jalvedor.SafeValues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.LocaleString;

import java.util.ArrayList;
import java.util.List;

public class GameCategory implements Parcelable {

    @SerializedName("type")
    private String mType;

    @SerializedName("text")
    private LocaleString mText;

    @SerializedName("image_url")
    private LocaleString mImageUrl;

    @SerializedName("additionalGames")
    private List<AdditionalGame> mAdditionalGames;

    public GameCategory() {
    }

    /**
     * A missing "additionalGames" key, or a parcel that carried a null list, leaves the field
     * null. The first call stores a new empty ArrayList, so later calls return that same mutable
     * list.
     */
    public List<AdditionalGame> getAdditionalGames() {
        if (mAdditionalGames == null) {
            mAdditionalGames = new ArrayList<AdditionalGame>();
        }
        return mAdditionalGames;
    }

    public String getImageUrl() {
        return mImageUrl != null ? mImageUrl.getLocaleString() : "";
    }

    public String getText() {
        return mText != null ? mText.getLocaleString() : "";
    }

    public String getType() {
        return SafeValues.nonNullString(mType);
    }

    //region Parcelable
    public static final Creator<GameCategory> CREATOR = new Creator<GameCategory>() {
        @Override
        public GameCategory createFromParcel(Parcel source) {
            return new GameCategory(source);
        }

        @Override
        public GameCategory[] newArray(int size) {
            return new GameCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeParcelable(this.mText, flags);
        dest.writeParcelable(this.mImageUrl, flags);
        // writeTypedList records a null list as -1 and createTypedArrayList turns that back into
        // null. Null therefore survives the round trip, and the getter then covers it.
        dest.writeTypedList(this.mAdditionalGames);
    }

    protected GameCategory(Parcel in) {
        this.mType = in.readString();
        this.mText = in.readParcelable(LocaleString.class.getClassLoader());
        this.mImageUrl = in.readParcelable(LocaleString.class.getClassLoader());
        this.mAdditionalGames = in.createTypedArrayList(AdditionalGame.CREATOR);
    }
    //endregion
}
