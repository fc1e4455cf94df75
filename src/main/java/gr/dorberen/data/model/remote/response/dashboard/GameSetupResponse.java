package gr.dorberen.data.model.remote.response.dashboard;

import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.LocaleString;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

import java.util.List;

public class GameSetupResponse {

    @SerializedName("iso_code")
    private String isoCode;

    @SerializedName("gamesUI")
    private List<GameUI> mGameUI;

    /**
     * Without an annotation, Gson maps this field from the JSON key "terms". Like the other
     * fields, it may be null.
     */
    private LocaleString terms;

    public List<GameUI> getGamesUI() {
        return mGameUI;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public LocaleString getTerms() {
        return terms;
    }
}
