/*
 * Screen that lists information lines for one game under its image. start packs the game id and
 * the list into the Intent. handleIntent reads them back and asks the presenter to load the game,
 * and initViews hands the list to an InfoGameAdapter. The presenter is attached in
 * injectDependencies, detached in releaseResources, and answers through showGameImage. onResume
 * reports an analytics screen name built from the game id.
 */
package gr.dorberen.ui.games.draws.info;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.ViewUtils;
import app.game.catalog.GameCodeNames;
import app.glide.GlideApp;

import infogame.InfoGamePresenter;
import infogame.InfoGameView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import java.util.ArrayList;

import adapters.ListAdapter;

public class InfoGameActivity extends BaseActivity implements InfoGameView {

    /**
     * The extras use the keys GAME_ID and INFO_GAME, and handleIntent reads the same keys, so
     * renaming one side breaks the other.
     */
    public static void start(Activity activity, String gameId, ArrayList info) {
        Intent i = new Intent(activity, InfoGameActivity.class);
        i.putExtra("GAME_ID", gameId);
        i.putExtra("INFO_GAME", info);
        activity.startActivity(i);
    }

    /**
     * This is set from outside through InfoGameActivityMembersInjector, and it must be in place
     * before injectDependencies calls attachView.
     */
    InfoGamePresenter presenter;

    @BindView(R.id.game_image)
    ImageView mGameImage;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ArrayList gameList;
    private String gameId;

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_game;
    }

    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        gameId = intent.getStringExtra("GAME_ID");
        presenter.loadGame(intent.getStringExtra("GAME_ID"));
        // initViews passes gameList to the adapter, so this must run before initViews for the list
        // to appear.
        gameList = intent.getStringArrayListExtra("INFO_GAME");
    }

    @Override
    protected void initViews() {
        ListAdapter adapter = new InfoGameAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        // Dividers use divider_color passed through ViewUtils.scaleAlpha with factor 0.2, at the
        // divider_height dimension.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ViewUtils.scaleAlpha(ContextCompat.getColor(this, R.color.divider_color), 0.2f))
                .sizeResId(R.dimen.divider_height)
                .build());
        adapter.setItems(gameList);
    }

    @OnClick(R.id.close_button)
    public void onChangeCloseButton() {
        finish();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void showGameImage(String gameId, String url) {
        // Until the url finishes loading, the image shows the logo that ViewUtils.getLogoForCode
        // gives for the game id.
        GlideApp.with(this)
                .load(url)
                .placeholder(ViewUtils.getLogoForCode(gameId))
                .into(mGameImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String gameId = this.gameId;
        // game id 1100 is reported as KENO
        if ("1100".equals(gameId)) {
            AnalyticsLogger.trackScreenPlaceholder(this, String.format("GAME_INFORMATION_%s", "KENO"));
        } else {
            // Any other id is named by GameCodeNames.getNameForCode and placed after the
            // GAME_INFORMATION_ prefix.
            AnalyticsLogger.trackScreenPlaceholder(this, String.format("GAME_INFORMATION_%s", GameCodeNames.getNameForCode(gameId)));
        }
    }

    @Override
    protected String getBarColor() {
        return null;
    }

    @Override
    protected String getLogoUrl() {
        return null;
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }
}
