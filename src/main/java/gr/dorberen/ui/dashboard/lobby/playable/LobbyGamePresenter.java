/*
 * Loads draws for a game and pushes them to the lobby view. loadDraws subscribes to the repository
 * and sends each emitted state to handleDraws. handleDraws parses the draw list, records the
 * active draw's time in the game store, forwards "1100" draws to the live draw manager and shows
 * the result draws. An error state, missing data or no result draws all show an empty list, and
 * any other status is ignored. The first result draw is kept for showLatestDraw.
 */
package gr.dorberen.ui.dashboard.lobby.playable;

import app.base.BasePresenter;

import app.jalvedor.FormatUtils;
import app.jalvedor.GameDataManager;

import kino.KinoDrawsManager;

import timber.log.Timber;

import pair.TextPair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.DrawsRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LobbyGamePresenter extends BasePresenter {

    private GameDataManager gameStore;
    private Gson gson;
    private DrawsRepository drawsRepository;
    private DrawResponse latestDraw;
    private DrawResponse activeDraw;
    private KinoDrawsManager liveDrawListener;

    public LobbyGamePresenter(Gson gson, GameDataManager gameStore, DrawsRepository drawsRepository, KinoDrawsManager liveDrawListener) {
        this.gameStore = gameStore;
        this.drawsRepository = drawsRepository;
        this.gson = gson;
        this.liveDrawListener = liveDrawListener;
    }

    /**
     * The data is a TextPair. Its first value is compared with "1100" and used as the key for the
     * next-draw date; its second value is the JSON draw list.
     */
    private void handleDraws(StateWrapper wrapper, boolean resetPager) {
        switch (wrapper.getStatus()) {
            case SUCCESS:
                if (wrapper.getData()!=null) {
                    // The anonymous TypeToken subclass keeps the generic List<DrawResponse> type
                    // for Gson, which List.class alone would lose.
                    Type type = new TypeToken<List<DrawResponse>>(){}.getType();
                    List<DrawResponse> allDraws = gson.fromJson(((TextPair) wrapper.getData()).getSecond(), type);
                    activeDraw = drawsRepository.getActiveDraw(allDraws);
                    // Only a found active draw updates the next-draw date and triggers
                    // notifyRefreshed.
                    if (activeDraw!=null) {
                        gameStore.setNextDrawDate(((TextPair) wrapper.getData()).getFirst(), activeDraw.getDrawTime());
                        ((LobbyGameView)view).notifyRefreshed();
                    }
                    List<DrawResponse> draws = drawsRepository.getResultDraws(allDraws);
                    if ("1100".equals(((TextPair) wrapper.getData()).getFirst())) {
                        liveDrawListener.updateDraws(draws);
                    }
                    // latestDraw changes only on a non-empty load, so an empty reload keeps the
                    // previous draw for sharing. With 25 draws the view gets subList(0, 10); with
                    // 4 it gets subList(0, 4).
                    if (draws!=null && !draws.isEmpty()) {
                        latestDraw = draws.get(0);
                        // At most the 10 most recent draws are shown.
                        ((LobbyGameView)view).showResults(draws.subList(0, 10 > draws.size() ? draws.size() : 10));
                        if (resetPager) {
                            ((LobbyGameView)view).resetPager();
                        }
                    } else {
                        ((LobbyGameView)view).showResults(new ArrayList<>());
                    }
                } else {
                    ((LobbyGameView)view).showResults(new ArrayList<>());
                }
                break;
            case ERROR:
                ((LobbyGameView)view).showResults(new ArrayList<>());
                break;
        }
    }

    private void onDrawsLoaded(boolean resetPager, StateWrapper wrapper) {
        handleDraws(wrapper, resetPager);
    }

    public GameUI getGame(String gameId) {
        return gameStore.findGame(gameId);
    }

    public void loadDraws(String gameId, boolean refresh, boolean resetPager) {
        // The subscription is kept in disposables. A stream error is only logged at debug level
        // and leaves the view unchanged.
        disposables.add(drawsRepository.getData(refresh, gameId, "11")
                .subscribe(stateWrapper -> onDrawsLoaded(resetPager, stateWrapper), Timber::d));
    }

    public void showLatestDraw() {
        // Before any successful load with draws, the view receives three empty strings.
        if (latestDraw!=null) {
            ((LobbyGameView)view).showLatestDraw(latestDraw.getDrawId(), FormatUtils.formatDate("dd/MM/yyyy, HH:mm", latestDraw.getDrawTime()), latestDraw.getStringWinningNumbers());
        } else {
            ((LobbyGameView)view).showLatestDraw("", "", "");
        }
    }
}
