/*
 * Holds the color settings, ball list and play options for one game's screens, read by Gson from
 * JSON. Each color getter runs its stored value through SafeValues.orWhiteColor rather than
 * returning it raw. The two list getters create and keep an empty list when a key is missing. The
 * class has no setters, so its values come only from parsing.
 */
package gr.dorberen.data.model.remote.response.dashboard.games;

import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JalveDor {

    /**
     * Each entry carries its own color, selected color and text colors, plus a type string.
     */
    @SerializedName("jalveDorBalls")
    private List<GameBall> mJalveDorBalls;

    @SerializedName("consecutiveDrawTextColor")
    private String mConsecutiveDrawTextColor;

    @SerializedName("playGameDetailsColor")
    private String mPlayGameDetailsColor;

    @SerializedName("playOptions")
    private List<Integer> mPlayOptions;

    @SerializedName("saveButtonColor")
    private String mSaveButtonColor;

    @SerializedName("saveButtonTextColor")
    private String mSaveButtonTextColor;

    /**
     * The three statistics colors are separate keys. A JSON that sets only the primary one leaves
     * the other two fields null until their getters run them through orWhiteColor.
     */
    @SerializedName("statisticsPrimaryColor")
    private String mStatisticsPrimaryColor;

    @SerializedName("statisticsSecondaryColor")
    private String mStatisticsSecondaryColor;

    @SerializedName("statisticsTextColor")
    private String mStatisticsTextColor;

    public JalveDor() {
    }

    /**
     * Creates and keeps an empty list when the key was absent. This never returns null, and the
     * same mutable list comes back on every call, so adding to it changes this JalveDor.
     */
    public List<GameBall> getJalveDorBalls() {
        if (mJalveDorBalls == null) {
            mJalveDorBalls = new ArrayList<>();
        }
        return mJalveDorBalls;
    }

    public String getConsecutiveDrawTextColor() {
        return SafeValues.orWhiteColor(mConsecutiveDrawTextColor);
    }

    public String getPlayGameDetailsColor() {
        return SafeValues.orWhiteColor(mPlayGameDetailsColor);
    }

    /**
     * Same lazy rule as getJalveDorBalls: absent options become a stored empty list.
     */
    public List<Integer> getPlayOptions() {
        if (mPlayOptions == null) {
            mPlayOptions = new ArrayList<>();
        }
        return mPlayOptions;
    }

    public String getSaveButtonColor() {
        return SafeValues.orWhiteColor(mSaveButtonColor);
    }

    public String getSaveButtonTextColor() {
        return SafeValues.orWhiteColor(mSaveButtonTextColor);
    }

    public String getStatisticsPrimaryColor() {
        return SafeValues.orWhiteColor(mStatisticsPrimaryColor);
    }

    public String getStatisticsSecondaryColor() {
        return SafeValues.orWhiteColor(mStatisticsSecondaryColor);
    }

    public String getStatisticsTextColor() {
        return SafeValues.orWhiteColor(mStatisticsTextColor);
    }
}
