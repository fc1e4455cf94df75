/*
 * Drives the dashboard screen by loading game setup and then game rules in sequence, storing each
 * result in the shared GameDataManager and reporting its status to the view. loadGameDraws then
 * requests draws for each playable stored game. When that stream ends it either navigates to game
 * selection or shows an error, depending on its flag. Favourite-game and selection choices are
 * persisted through AppPreferences. Subscriptions are added to the inherited disposables, and view
 * is the inherited DashboardView.
 */
package app.dashboard;

import app.base.BasePresenter;

import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;

import android.app.Activity;
import android.content.Intent;

import gr.dorberen.data.model.remote.response.dashboard.GameRulesResponse;
import gr.dorberen.data.model.remote.response.dashboard.GameSetupResponse;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.DrawsRepository;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.room.AppDatabase;
import gr.dorberen.ui.splash.SplashActivity;

import io.reactivex.Flowable;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class DashboardPresenter extends BasePresenter<DashboardView> {

    private DashboardRepository dashboardRepository;
    private GameRulesRepository gameRulesRepository;
    private DrawsRepository drawsRepository;
    private GameDataManager gameStorage;
    private AppPreferences preferences;


    DashboardPresenter(DashboardRepository dashboardRepository,
                       GameRulesRepository gameRulesRepository,
                       DrawsRepository drawsRepository,
                       GameDataManager gameStorage,
                       AppPreferences appPreferences) {
        this.dashboardRepository = dashboardRepository;
        this.gameRulesRepository = gameRulesRepository;
        this.drawsRepository = drawsRepository;
        this.gameStorage = gameStorage;
        this.preferences = appPreferences;
    }

    /**
     * Not set by the constructor; DashboardPresenterInjector.injectDatabase assigns it afterwards,
     * so it is null until that call.
     */
    protected AppDatabase database;

    private void navigateToGames() {
        view.navigateToGameSelection();
    }

    /**
     * Dispatches on the payload's runtime type. A setup response fills the games, top, active and
     * visible lists from the same getGamesUI result, plus terms and loyalty data. A rules response
     * stores the rules and sets refreshed. Any other payload, including null, only forwards the
     * status with refreshed false.
     */
    private void handleResponse(StateWrapper wrapper) {
        boolean refreshed = false;
        if (wrapper.getData() instanceof GameSetupResponse) {
            gameStorage.setGames(((GameSetupResponse) wrapper.getData()).getGamesUI());
            gameStorage.setTopGames(((GameSetupResponse) wrapper.getData()).getGamesUI());
            gameStorage.setActiveGames(((GameSetupResponse) wrapper.getData()).getGamesUI());
            gameStorage.setVisibleGames(((GameSetupResponse) wrapper.getData()).getGamesUI());
            gameStorage.setTerms(((GameSetupResponse) wrapper.getData()).getTerms());
            gameStorage.setLoyaltyUi(((GameSetupResponse) wrapper.getData()).getLoyaltyUI());
        } else if (wrapper.getData() instanceof GameRulesResponse){
            GameRulesResponse gameRulesResponse = (GameRulesResponse)wrapper.getData();
            if(gameRulesResponse.getVersion()!=null){
                // Server requires a newer app version than this build
                if (gameRulesResponse.getVersion().getCode() > 131){
                    view.showAppUpdateRequired();
                    // Returning here skips storing the rules and the showStatus call. A version
                    // code of 132 takes this path, while 131 or lower falls through.
                    return;
                }
            }
            gameStorage.setGameRules(((GameRulesResponse) wrapper.getData()).getGames());
            refreshed = true;
        }
        view.showStatus(wrapper.getStatus(), refreshed);
    }

    public void loadDashboard() {


        // concat subscribes to the rules stream only after the dashboard stream completes, so
        // setup data is stored before rules arrive; errors are only logged.
        disposables.add(Flowable.concat(dashboardRepository.getData(true),
                gameRulesRepository.getData(true))
                .subscribe(wrapper -> handleResponse(wrapper), Timber::e));
    }


    public void loadGameDraws(boolean forceRefresh) {

        // One draws request per non-null, playable game; if none qualify the list is empty and the
        // merged stream completes at once.
        List<Flowable> observables = new ArrayList<>();
        for(GameUI g : gameStorage.getGames2()){
            if(g != null){
                if(g.isPlayable()){
                    final Flowable o = drawsRepository.getData(true, g.getGameId(), "11");
                    observables.add(o);
                }
            }
        }

        view.setLoading(true);
        // flatMap subscribes to every request together and merges their emissions. onErrorReturn
        // turns a failure into one error wrapper and ends the stream. doAfterTerminate runs once
        // the stream completes or fails, so the branch below runs in both cases.
        disposables.add(Flowable.fromIterable(observables)
                .flatMap(p -> p)
                .onErrorReturn(e -> StateWrapper.error(new Exception(), null))
                .doOnComplete(() -> Timber.tag("getData").d("complete"))
                .doOnNext(responses -> Timber.tag("getData").d("onNext") )
                .doAfterTerminate(() -> {
                    Timber.tag("getData").d("after terminate");
                    // In this branch setLoading(false) is not called before navigating.
                    if(forceRefresh){
                        navigateToGames();
                    }else {
                        view.setLoading(false);

                        view.showError();
                    }
                })
                .subscribe(
                ));
    }

    public String getFavoriteGame() {
        return preferences.getFavoriteGame();
    }

    public boolean isGameSelectionDone() {
        return preferences.isGameSelectionEnabled();
    }


    public void setFavoriteGame(String id) {
        gameStorage.moveFavoriteToTop(id);
        preferences.putString("FAVORITE_GAME", id);
    }

    /**
     * The flag is written before navigating, so it is already stored when the view changes screen.
     */
    public void confirmGameSelection() {
        preferences.putBoolean("GAME_SELECTION", true);
        navigateToGames();
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes the existing activity stack, so Back cannot return
     * to the old screens.
     */
    public static void openSplash(Activity from) {
        Intent intent = new Intent(from, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }
}
