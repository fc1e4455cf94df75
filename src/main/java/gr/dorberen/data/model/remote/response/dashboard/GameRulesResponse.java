/*
 * Wraps the game rules list and a Version as Gson parses them from JSON. Unlike GameRules, its
 * getters hand back the stored fields directly, so either may be null when its key is absent.
 */
package gr.dorberen.data.model.remote.response.dashboard;

import com.google.gson.annotations.SerializedName;

import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.update.Version;

import java.util.List;

public class GameRulesResponse {

    @SerializedName("games")
    private List<GameRules> mGameRules;

    @SerializedName("version")
    private Version mVersion;

    public List<GameRules> getGames() {
        return mGameRules;
    }

    public Version getVersion() {
        return mVersion;
    }

    public void setGames(List<GameRules> gameRules) {
        this.mGameRules = gameRules;
    }

    public void setVersion(Version version) {
        this.mVersion = version;
    }
}
