/*
 * Serves the dashboard game setup as a stream of StateWrapper values, backed by a cached JSON file
 * with a bundled asset as fallback. A fresh load emits loading, asks the games info API, writes
 * any non-null response through storeLocal, then emits what getLocalData reads back; an error also
 * falls back to getLocalData. getLocalData prefers the cached file, uses the asset only when no
 * file was read, and reports an error when nothing parses.
 */
package gr.dorberen.data.repository;

import com.google.gson.JsonSyntaxException;

import gr.dorberen.data.model.remote.response.dashboard.GameSetupResponse;
import gr.dorberen.data.network.StateWrapper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches dashboard UI configurations
 */
public class DashboardRepository extends BaseRepository<GameSetupResponse> {

    /**
     * Subscribers get the cached copy, not the response object, so what reaches the UI has gone
     * through the storeLocal and getLocalData round trip on both the success and error paths.
     */
    private Flowable<StateWrapper<GameSetupResponse>> fetchUIConfig(final String params){
      return gamesInfoApiInterface.getUIConfiguration()
              .subscribeOn(Schedulers.io())
              .map(gameSetupResponse -> {
                    if (gameSetupResponse != null) {
                        storeLocal(gameSetupResponse);
                    }
                  // Runs on the io thread because map precedes observeOn, so the file write and
                  // read happen there as well.
                  return getLocalData().blockingFirst();
              })
              .startWith(StateWrapper.<GameSetupResponse>loading(null))
              .onErrorReturn(throwable -> getLocalData().blockingFirst())
              .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected Flowable<StateWrapper<GameSetupResponse>> getFreshData(String... params) {
        return fetchUIConfig("test");
    }

    @Override
    protected Flowable<StateWrapper<GameSetupResponse>> getLocalData(String... params) {

        String localUIConfig = fileHelper.readFile("UI_DASHBOARD");

        GameSetupResponse data = null;

        // A cached file that fails to parse leaves data null and does not fall through to the
        // asset; it ends in the error result below.
        if (localUIConfig != null) {
            try {
                data = gson.fromJson(localUIConfig, GameSetupResponse.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            // read from assets
            String defaultUIConfig = fileHelper.readAsset("setup/OpappGamesUI.json");
            if (defaultUIConfig != null){
                try {
                    data = gson.fromJson(defaultUIConfig, GameSetupResponse.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        if(data!=null){
            return Flowable.just(StateWrapper.success(data));
        }else {
            // The error carries a bare Exception and null data, so callers cannot tell a missing
            // file from a parse failure.
            return Flowable.just(StateWrapper.error(new Exception(), null));
        }
    }

    @Override
    protected void storeLocal(GameSetupResponse data) {
        // Overwrites the single cached file that getLocalData reads first, so the next read no
        // longer reaches the asset.
        fileHelper.writeFile("UI_DASHBOARD", gson.toJson(data));
    }
}
