/*
 * Holds one game's display settings as Gson parses them from a dashboard response: names, logos,
 * colors, ball styles, banners, categories, a lobby URL and a nested JalveDor block. Many getters
 * guard against JSON fields that are absent. Strings pass through SafeValues helpers. Several
 * lists are replaced by an empty list that is stored back into the field. Colors read from
 * JalveDor fall back to -1 when that block is missing. Because the stored lists are returned
 * directly, later calls get the same instance, and anything a caller adds changes this object.
 * Only the game id, local logo, both colors and the next draw date have setters.
 */
package gr.dorberen.data.model.remote.response.dashboard.games;

import app.jalvedor.ViewUtils;
import app.jalvedor.SafeValues;

import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.LocaleString;

import java.util.ArrayList;
import java.util.List;

public class GameUI {
    @SerializedName("name")
    private String mName;
    @SerializedName("logo_local")
    private String mLogoLocal;
    @SerializedName("logo_url")
    private String mLogoUrl;
    @SerializedName("gameId")
    private String mGameId;
    @SerializedName("gameType")
    private String mGameType;
    @SerializedName("resultBalls")
    private List<GameBall> mResultBalls;
    @SerializedName("selectionBalls")
    private List<GameBall> mGameBalls;
    @SerializedName("gameOptions")
    private List<Integer> mGameOptions;
    @SerializedName("primaryColor")
    private String mPrimaryColor;
    @SerializedName("secondaryColor")
    private String mSecondaryColor;
    @SerializedName("gameCategories")
    private List<GameCategory> mGameCategories;
    @SerializedName("jalveDor")
    private JalveDor mJalveDor;
    @SerializedName("banners")
    private List<Banner> mBanners;
    @SerializedName("extraBanners")
    private List<Banner> mExtraBanners;
    private long mNextDrawDate;

    @SerializedName("lobby_url")
    private LocaleString mLobbyUrl;


    /**
     * Always returns at least one element. An empty parsed list gets a default Banner appended in
     * place, so the field itself grows to size 1. A missing list yields a fresh one-element list
     * that is not stored, so each such call returns a new list and a new Banner.
     */
    public List<Banner> getBanners() {
        if (mBanners != null) {
            if (mBanners.isEmpty()) {
                mBanners.add(new Banner());
            }
            return mBanners;
        } else {
            List<Banner> list = new ArrayList<>();
            list.add(new Banner());
            return list;
        }
    }

    public JalveDor getJalveDor() {
        return mJalveDor;
    }

    /**
     * Returns a new empty list, not stored, when the JalveDor block is missing; otherwise it
     * returns whatever JalveDor returns.
     */
    public List<GameBall> getJalveDorBalls() {
        if (mJalveDor != null) {
            return mJalveDor.getJalveDorBalls();
        } else {
            return new ArrayList<>();
        }
    }

    public List<Integer> getJalveDorPlayOptions() {
        if (mJalveDor != null) {
            return mJalveDor.getPlayOptions();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Parses the JalveDor color string with ViewUtils.parseColorOrDefault, or returns -1 (opaque
     * white as an ARGB int) when the block is absent. The other JalveDor color getters below
     * repeat this pattern.
     */
    public int getConsecutiveDrawTextColor() {
        if (mJalveDor != null) {
            return ViewUtils.parseColorOrDefault(mJalveDor.getConsecutiveDrawTextColor());
        } else {
            return -1;
        }
    }

    /**
     * Extra banners are read by position: index 0 feeds the first and left getters, index 1 the
     * right ones and index 2 the bottom ones. Each size check guards only its own index. For
     * example, with two banners the bottom getters return an empty string while left and right
     * still resolve.
     */
    public String getExtraBannersBottomContentUrl() {
        return mExtraBanners != null && mExtraBanners.size() > 2 ? mExtraBanners.get(2).getContentUrl() : "";
    }

    public String getExtraBannersBottomUrl() {
        return mExtraBanners != null && mExtraBanners.size() > 2 ? mExtraBanners.get(2).getImageUrl() : "";
    }

    public String getExtraBannersFirstContentUrl() {
        return mExtraBanners != null && mExtraBanners.size() > 0 ? mExtraBanners.get(0).getContentUrl() : "";
    }

    public String getExtraBannersLeftUrl() {
        return mExtraBanners != null && mExtraBanners.size() > 0 ? mExtraBanners.get(0).getImageUrl() : "";
    }

    public String getExtraBannersRightContentUrl() {
        return mExtraBanners != null && mExtraBanners.size() > 1 ? mExtraBanners.get(1).getContentUrl() : "";
    }

    public String getExtraBannersRightUrl() {
        return mExtraBanners != null && mExtraBanners.size() > 1 ? mExtraBanners.get(1).getImageUrl() : "";
    }

    public List<GameCategory> getGameCategories() {
        // Stores the empty list, so repeated calls return the same instance.
        if (mGameCategories == null) {
            mGameCategories = new ArrayList<>();
        }

        return mGameCategories;
    }

    public String getGameId() {
        return SafeValues.nonNullString(mGameId);
    }

    public List<Integer> getGameOptions() {
        if (mGameOptions == null) {
            mGameOptions = new ArrayList<>();
        }

        return mGameOptions;
    }

    public String getGameType() {
        return SafeValues.nonNullString(mGameType);
    }


    /**
     * Delegates to LocaleString for the text; a missing lobby_url gives an empty string.
     */
    public String getLobbyUrl() {
        return mLobbyUrl != null ? mLobbyUrl.getLocaleString() : "";
    }

    public String getLogoLocal() {
        return SafeValues.nonNullString(mLogoLocal);
    }

    public String getLogoUrl() {
        return SafeValues.nonNullString(mLogoUrl);
    }

    public String getName() {
        return SafeValues.nonNullString(mName);
    }

    public long getNextDrawDate() {
        return mNextDrawDate;
    }

    public int getPlayGameDetailsColor() {
        if (mJalveDor != null) {
            return ViewUtils.parseColorOrDefault(mJalveDor.getPlayGameDetailsColor());
        } else {
            return -1;
        }
    }

    public String getPrimaryColor() {
        return SafeValues.orWhiteColor(mPrimaryColor);
    }

    /**
     * Returns the parsed color of the first ball whose type matches ballType, ignoring case. Null
     * entries are skipped, and -1 is returned when nothing matches. ballType must be non-null
     * because equalsIgnoreCase is called on it. A missing list is replaced by a stored empty one
     * first.
     */
    public int getResultBallColor(String ballType) {
        if (mResultBalls == null) {
            mResultBalls = new ArrayList<>();
        }

        for (GameBall ball : mResultBalls) {
            if (ball != null && ballType.equalsIgnoreCase(ball.getType())) {
                return ViewUtils.parseColorOrDefault(ball.getColor());
            }
        }

        return -1;
    }

    /**
     * Same lookup as getResultBallColor, but it parses the ball's text color.
     */
    public int getResultBallTextColor(String ballType) {
        if (mResultBalls == null) {
            mResultBalls = new ArrayList<>();
        }

        for (GameBall ball : mResultBalls) {
            if (ball != null && ballType.equalsIgnoreCase(ball.getType())) {
                return ViewUtils.parseColorOrDefault(ball.getTextColor());
            }
        }

        return -1;
    }

    public List<GameBall> getResultBalls() {
        if (mResultBalls == null) {
            mResultBalls = new ArrayList<>();
        }

        return mResultBalls;
    }

    public int getSaveButtonColor() {
        if (mJalveDor != null) {
            return ViewUtils.parseColorOrDefault(mJalveDor.getSaveButtonColor());
        } else {
            return -1;
        }
    }

    public int getSaveButtonTextColor() {
        if (mJalveDor != null) {
            return ViewUtils.parseColorOrDefault(mJalveDor.getSaveButtonTextColor());
        } else {
            return -1;
        }
    }

    public String getSecondaryColor() {
        return SafeValues.orWhiteColor(mSecondaryColor);
    }

    /**
     * Backed by the selectionBalls JSON key, even though the field is named mGameBalls.
     */
    public List<GameBall> getSelectionBalls() {
        if (mGameBalls == null) {
            mGameBalls = new ArrayList<>();
        }

        return mGameBalls;
    }

    public int getStatisticsPrimaryColor() {
        if (mJalveDor != null) {
            return ViewUtils.parseColorOrDefault(mJalveDor.getStatisticsPrimaryColor());
        } else {
            return -1;
        }
    }

    public int getStatisticsSecondaryColor() {
        if (mJalveDor != null) {
            return ViewUtils.parseColorOrDefault(mJalveDor.getStatisticsSecondaryColor());
        } else {
            return -1;
        }
    }

    public int getStatisticsTextColor() {
        if (mJalveDor != null) {
            return ViewUtils.parseColorOrDefault(mJalveDor.getStatisticsTextColor());
        } else {
            return -1;
        }
    }

    /**
     * Unlike getResultBallColor, this returns the matching ball's raw color string without parsing
     * it, and falls back to "#ffffff" instead of -1.
     */
    public String getStringResultBallColor(String ballType) {
        if (mResultBalls == null) {
            mResultBalls = new ArrayList<>();
        }

        for (GameBall ball : mResultBalls) {
            if (ball != null && ballType.equalsIgnoreCase(ball.getType())) {
                return ball.getColor();
            }
        }

        return "#ffffff";
    }


    /**
     * Compares the raw field with three fixed ids, ignoring case. The literals are the receivers,
     * so a null mGameId returns false instead of throwing.
     */
    public boolean hasSpecialNumber() {
        return ("5104".equalsIgnoreCase(mGameId)) || ("5103".equalsIgnoreCase(mGameId))
                || ("1100".equalsIgnoreCase(mGameId));
    }

    /**
     * True only when gameType is PLAY in any letter case; null gives false.
     */
    public boolean isPlayable() {
        return "PLAY".equalsIgnoreCase(mGameType);
    }

    /**
     * The only place in this class that writes mNextDrawDate.
     */
    public void setNextDrawDate(long nextDrawDate) {
        mNextDrawDate = nextDrawDate;
    }

    public void setmGameId(String mGameId) {
        this.mGameId = mGameId;
    }

    public void setmLogoLocal(String mLogoLocal) {
        this.mLogoLocal = mLogoLocal;
    }

    public void setmPrimaryColor(String mPrimaryColor) {
        this.mPrimaryColor = mPrimaryColor;
    }

    public void setmSecondaryColor(String mSecondaryColor) {
        this.mSecondaryColor = mSecondaryColor;
    }
}
