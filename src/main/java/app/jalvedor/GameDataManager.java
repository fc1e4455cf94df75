/*
 * Holds the in-memory game catalogue, rules, terms and loyalty data, and fills them on demand from
 * two repositories. Several lookups call loadLocalData first. That method blocks on each
 * repository's first emission, but only while the matching list is null or empty. It then filters
 * the games through KnownGameCodes and may move the stored favourite game to the front. The list
 * setters clear the current list before replacing it.
 */
package app.jalvedor;

import app.game.catalog.GameCodeNames;
import app.game.catalog.KnownGameCodes;

import gr.dorberen.data.model.remote.response.LocaleString;
import gr.dorberen.data.model.remote.response.dashboard.GameRulesResponse;
import gr.dorberen.data.model.remote.response.dashboard.GameSetupResponse;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.dashboard.games.LoyaltyUI;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class GameDataManager {

    private DashboardRepository dashboardRepository;
    private GameRulesRepository gameRulesRepository;
    private List<GameUI> games;
    private List<GameUI> topGames;
    private List<GameUI> activeGames;
    private List<GameUI> visibleGames;
    private List<GameRules> gameRules;
    private LocaleString terms;
    private LoyaltyUI loyaltyUI;
    private AppPreferences preferences;

    public GameDataManager(List<GameUI> games, List<GameRules> gameRules,
                           DashboardRepository dashboardRepository,
                           GameRulesRepository gameRulesRepository,
                           AppPreferences preferences) {
        // The same list object is stored in all four game fields. Until the setters replace them,
        // they share one list, so clearing any of them empties them all.
        this.games = games;
        this.topGames = games;
        this.activeGames = games;
        this.visibleGames = games;
        this.gameRules = gameRules;
        this.dashboardRepository = dashboardRepository;
        this.gameRulesRepository = gameRulesRepository;
        this.preferences = preferences;
    }

    public void loadLocalData() {

        if (games == null || games.isEmpty()) {
            // blockingFirst waits on the calling thread for the repository's first emission before
            // reading its data.
            GameSetupResponse dashboardResponse = dashboardRepository.getData(false).blockingFirst().getData();
            if (dashboardResponse != null && dashboardResponse.getGamesUI() != null) {
                // setGames keeps only known codes, and setVisibleGames also drops three fixed ids.
                // The top and active lists take the response list as it is.
                setGames(dashboardResponse.getGamesUI());
                setTopGames(dashboardResponse.getGamesUI());
                setActiveGames(dashboardResponse.getGamesUI());
                setVisibleGames(dashboardResponse.getGamesUI());
                setTerms(dashboardResponse.getTerms());
                setLoyaltyUi(dashboardResponse.getLoyaltyUI());
            }

            // Skipped when no known games were loaded. An empty string is the stored default
            // for no favourite.
            String favorite = preferences.getFavoriteGame();
            if (!"".equalsIgnoreCase(favorite) && games != null && !games.isEmpty()) {
                // moveFavoriteToTop calls getActiveGames, which re-enters loadLocalData. The games
                // check is already false at this point, so only the rules branch can run in that
                // nested call.
                moveFavoriteToTop(favorite);
            }
            Timber.tag("after fetchLocalData").d("gamesUI == %s", games);
        }
        if (gameRules == null || gameRules.isEmpty()) {
            GameRulesResponse gameRulesResponse = gameRulesRepository.getData(false).blockingFirst().getData();
            if (gameRulesResponse != null && gameRulesResponse.getGames() != null) {
                setGameRules(gameRulesResponse.getGames());
            }
            Timber.tag("after fetchLocalData").d("gamesRules == %s", gameRules);
        }
    }

    /**
     * Compares ids ignoring case and returns the first match, or null when none matches.
     */
    public GameRules findGameRules(String gameId) {

        loadLocalData();
        List<GameRules> gamesRules = this.gameRules;
        for (GameRules gameRule : gamesRules) {
            if (gameId.equalsIgnoreCase(gameRule.getGameId())) {
                return gameRule;
            }
        }
        return null;
    }

    public GameUI findGame(String codeOrName) {
        loadLocalData();
        for (GameUI gameUI : games) {
            if (gameUI.getGameId().equalsIgnoreCase(codeOrName)) {
                return gameUI;
            }
        }
        return null;
    }

    /**
     * The argument is first passed through GameCodeNames.getCodeForName, and games are compared
     * against that id rather than the argument itself.
     */
    public GameUI findGameByCode(String code) {
        loadLocalData();
        String id = GameCodeNames.getCodeForName(code);
        for (GameUI gameUI : games) {
            if (gameUI.getGameId().equalsIgnoreCase(id)) {
                return gameUI;
            }
        }
        return null;
    }

    public List<GameUI> getGames2() {
        return games;
    }

    public List<GameUI> getActiveGames() {
        loadLocalData();
        return activeGames;
    }

    /**
     * Reads the games as currently loaded without calling loadLocalData. It keeps non-null entries
     * whose type is "PLAY" in any case and returns a new list.
     */
    public List<GameUI> getPlayGames() {
        List<GameUI> playGames = new ArrayList<>();
        for (GameUI game : games) {
            if (game != null && "PLAY".equalsIgnoreCase(game.getGameType())) {
                playGames.add(game);
            }
        }
        return playGames;
    }

    public List<GameUI> getVisibleGames() {
        return visibleGames;
    }

    public LoyaltyUI getLoyaltyUi() {
        loadLocalData();
        return loyaltyUI;
    }

    /**
     * Returns an empty string when no terms have been loaded.
     */
    public String getTermsText() {
        return terms == null ? "" : terms.getLocaleString();
    }

    /**
     * Copies activeGames, moves the first game whose id matches to index 0, and stores the result
     * through setGames, so the reordered list also passes the known-code filter. For example,
     * active [A, B, C] with favourite C gives [C, A, B].
     */
    public void moveFavoriteToTop(String favorite) {
        ArrayList<GameUI> topList = new ArrayList<>(getActiveGames());
        for (GameUI gameUI : topList) {
            if (gameUI.getGameId().equalsIgnoreCase(favorite)) {
                topList.remove(gameUI);
                topList.add(0, gameUI);//to top
                // The loop has just changed the list it iterates, so it must stop here; another
                // iteration step would throw a ConcurrentModificationException.
                break;
            }
        }
        setGames(topList);
    }

    /**
     * Clears the current list before swapping in the argument. A null argument leaves the cleared
     * list in place. setGameRules and setActiveGames follow the same pattern.
     */
    public void setTopGames(List<GameUI> topGames) {
        this.topGames.clear();
        if (topGames != null) {
            this.topGames = topGames;
        }
    }

    /**
     * Updates every game whose id matches, not just the first, and changes the objects in place.
     */
    public void setNextDrawDate(String gameId, long nextDrawDate) {
        loadLocalData();
        List<GameUI> games = this.games;
        for (GameUI game : games) {
            if (game.getGameId().equalsIgnoreCase(gameId)) {
                game.setNextDrawDate(nextDrawDate);
            }
        }
    }

    public void setGameRules(List<GameRules> gameRules) {
        this.gameRules.clear();
        if (gameRules != null) {
            this.gameRules = gameRules;
        }
    }

    /**
     * Builds a fresh list of non-null entries whose id passes KnownGameCodes.isKnownCode, keeping
     * their order.
     */
    public void setGames(List<GameUI> games) {
        this.games.clear();
        List<GameUI> allKnownGames = new ArrayList<>();
        if (games != null) {
            for (GameUI gameUI : games) {
                if (gameUI != null && KnownGameCodes.isKnownCode(gameUI.getGameId())) {
                    allKnownGames.add(gameUI);
                }
            }
        }
        this.games = allKnownGames;
    }

    public void setActiveGames(List<GameUI> games) {
        this.activeGames.clear();
        if (games != null) {
            this.activeGames = games;
        }
    }

    public void setVisibleGames(List<GameUI> visibleGames) {
        this.visibleGames.clear();

        List<GameUI> allKnownGames = new ArrayList<>();
        if (visibleGames != null) {
            for (GameUI gameUI : visibleGames) {
                if (gameUI != null && KnownGameCodes.isKnownCode(gameUI.getGameId())) {
                    // These three ids can stay in games but never reach visibleGames.
                    if (!"151041".equalsIgnoreCase(gameUI.getGameId())
                            && !"151042".equalsIgnoreCase(gameUI.getGameId())
                            && !"6000".equalsIgnoreCase(gameUI.getGameId())) {
                        allKnownGames.add(gameUI);
                    }
                }
            }
        }
        this.visibleGames = allKnownGames;
    }

    public void setTerms(LocaleString terms) {
        this.terms = terms;
    }

    public void setLoyaltyUi(LoyaltyUI loyaltyUI) {
        this.loyaltyUI = loyaltyUI;
    }
}
