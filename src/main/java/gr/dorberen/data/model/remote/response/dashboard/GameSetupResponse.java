/*
 * Carries the setup data for games, filled by Gson from JSON: an ISO code, per-game UI entries,
 * terms text and loyalty UI. Every getter returns its field as stored, with no null replacement.
 */
package gr.dorberen.data.model.remote.response.dashboard;

import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.LocaleString;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.dashboard.games.LoyaltyUI;

import java.util.List;

public class GameSetupResponse {

    @SerializedName("iso_code")
    private String isoCode;

    @SerializedName("gamesUI")
    private List<GameUI> mGameUI;

    private LocaleString terms;

    /** The loyalty screens' banners, texts and links; null when the setup has none. */
    @SerializedName("loyaltyUI")
    private LoyaltyUI loyaltyUI;

    public List<GameUI> getGamesUI() {
        return mGameUI;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public LocaleString getTerms() {
        return terms;
    }

    public LoyaltyUI getLoyaltyUI() {
        return loyaltyUI;
    }
}
