/*
 * Supplies the game rules configuration as StateWrapper streams, preferring the network and
 * falling back to what the device holds. A fetched response is written to the "GAME_RULES" file
 * and then read back through getLocalData, so subscribers receive the stored copy rather than the
 * raw reply. getLocalData reads that file, or the bundled setup asset when no file exists, and
 * storeLocal writes it as JSON.
 */
package gr.dorberen.data.repository;

import com.google.gson.JsonSyntaxException;

import gr.dorberen.data.model.remote.response.dashboard.GameRulesResponse;
import gr.dorberen.data.network.StateWrapper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GameRulesRepository extends BaseRepository<GameRulesResponse> {

    /**
     * A failed request, or a failure while storing, still yields the stored or bundled rules after
     * the initial loading state.
     */
    private Flowable<StateWrapper<GameRulesResponse>> fetchGamesConfig() {
        return gamesInfoApiInterface.getGameRulesConfiguration()
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    if (response != null) {
                        storeLocal(response);
                    }
                    // Runs on the io thread because it precedes observeOn. blockingFirst returns
                    // at once because getLocalData yields Flowable.just.
                    return getLocalData().blockingFirst();
                })
                .startWith(StateWrapper.loading(null))
                .onErrorReturn(e -> getLocalData().blockingFirst())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected Flowable<StateWrapper<GameRulesResponse>> getFreshData(String... strings) {
        return fetchGamesConfig();
    }

    @Override
    protected Flowable<StateWrapper<GameRulesResponse>> getLocalData(String... args) {
        String file = fileHelper.readFile("GAME_RULES");
        GameRulesResponse localResponse = null;
        // The asset is read only when no stored file exists. A stored file that fails to parse
        // leaves localResponse null, and the result is the error state without the asset being
        // tried.
        if (file != null) {
            try {
                localResponse = gson.fromJson(file, GameRulesResponse.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            file = fileHelper.readAsset("setup/OpappGames.json");
            if (file != null) {
                try {
                    localResponse = gson.fromJson(file, GameRulesResponse.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        // Either way a single state results: success with the parsed rules, or error with no data
        // when no source produced them.
        return localResponse != null ? Flowable.just(StateWrapper.success(localResponse)) : Flowable.just(StateWrapper.error(new Exception(), null));
    }

    @Override
    protected void storeLocal(GameRulesResponse games) {
        fileHelper.writeFile("GAME_RULES", gson.toJson(games));
    }
}
