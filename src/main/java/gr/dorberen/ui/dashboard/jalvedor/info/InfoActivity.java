/*
 * Lists one game's play options, each with an icon, a title and a details text, and has a close
 * button that finishes the screen. The game id from the intent goes to the presenter's loadGame,
 * and refreshPlayOptions then requests the options. The options come back as integer ids through
 * showPlayOptions. On resume the same id picks the analytics screen name.
 */
package gr.dorberen.ui.dashboard.jalvedor.info;

import app.game.playoptions.PlayOptionsPresenter;
import app.game.playoptions.PlayOptionsView;

import app.jalvedor.AnalyticsLogger;
import app.game.catalog.GameCodeNames;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import java.util.List;

public class InfoActivity extends BaseActivity implements PlayOptionsView {

    private static final String GAME_ID_PARAM = "GAME_ID";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.button_close)
    ImageView mButtonClose;
    /**
     * Set by InfoInjector; attachView in injectDependencies needs it to be assigned already.
     */
    PlayOptionsPresenter presenter;

    private String gameId;
    private InfoAdapter adapter;

    public static void startWithGameId(Activity from, String gameId) {
        Intent intent = new Intent(from, InfoActivity.class);
        intent.putExtra(GAME_ID_PARAM, gameId);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected String getLogoUrl() {
        return null;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        return 0;
    }

    @Override
    protected String getBarColor() {
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {
        gameId = intent.getStringExtra(GAME_ID_PARAM);
        // Reads the extra a second time instead of using gameId; both hold the same value.
        presenter.loadGame(intent.getStringExtra(GAME_ID_PARAM));
    }

    @Override
    protected void initViews() {
        adapter = new InfoAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);

        // The adapter is set up before options are requested, so showPlayOptions has something to
        // fill.
        presenter.refreshPlayOptions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        final String gameCode = gameId;
        // Code "1100" is logged with the fixed suffix KENO; any other code, including null, gets
        // its suffix from GameCodeNames.getNameForCode.
        if("1100".equals(gameCode)) {
            AnalyticsLogger.trackScreenPlaceholder(this, String.format("PLAY_OPTIONS_INFORMATION_%s", "KENO"));
        } else {
            AnalyticsLogger.trackScreenPlaceholder(this, String.format("PLAY_OPTIONS_INFORMATION_%s", GameCodeNames.getNameForCode(gameCode)));
        }
    }

    @Override
    public void showPlayOptions(List<Integer> list) {
        adapter.setItems(list);
    }

    @OnClick(R.id.button_close)
    public void onChangeCloseButton() {
        finish();
    }

}
