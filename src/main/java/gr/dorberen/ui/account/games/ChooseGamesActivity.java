/*
 * Shows a list of games and returns the one the user taps to the activity that opened it. start
 * opens this screen for a result and passes a caller name and a date. handleIntent reads both
 * back. initViews builds the list and asks the presenter to load games for that caller name, and
 * showGames fills the adapter. A tap puts the game id, its display title and the unchanged date
 * into the result and closes the screen; the close button closes it without setting a result.
 */
package gr.dorberen.ui.account.games;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.GameNavigator;
import app.jalvedor.ViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import games.GamesPresenter;
import games.GamesView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import java.util.List;

import adapters.ListAdapter;

public class ChooseGamesActivity extends BaseActivity implements GamesView {

    /**
     * Created in initViews; showGames writes to it, so it must exist before any list is shown.
     */
    private ChooseGamesAdapter adapter;
    /**
     * Caller name from the ACTIVITY_NAME extra; it chooses which games load and whether the
     * progress bar appears on selection.
     */
    private String activityName;
    /**
     * Date from the DATE_EXTRA extra, handed back unchanged with the chosen game.
     */
    private long selectedDate;

    @BindView(R.id.close_button)
    ImageView mCloseBtn;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Set by ChooseGamesActivityInjector, which writes the field directly, so it cannot be
     * private.
     */
    GamesPresenter presenter;

    /**
     * Opens this screen with request code 1; the caller's onActivityResult should match that code
     * before reading GAME_ID, SELECTED_GAME and DATE_EXTRA.
     */
    public static void start(Activity activity, final String activityName, final long selectedDate) {
        Intent intent = new Intent(activity, ChooseGamesActivity.class);
        intent.putExtra("ACTIVITY_NAME", activityName);
        intent.putExtra("DATE_EXTRA", selectedDate);
        activity.startActivityForResult(intent, 1);
    }

    private void onGameSelected(View view, ListAdapter adapter, GameUI game, int location) {

        // The match ignores case, so "splash" or "Splash" also shows the progress bar while the
        // result is handed back.
        if ("SPLASH".equalsIgnoreCase(activityName)) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        Intent intent = new Intent();
        intent.putExtra("GAME_ID", game.getGameId());
        // Resolves the game's title resource to text here, so the caller receives a string rather
        // than a resource id.
        intent.putExtra("SELECTED_GAME", getString(GameNavigator.getGameTitleRes(game.getGameId())));
        intent.putExtra("DATE_EXTRA", selectedDate);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    protected String getBarColor() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_games;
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
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Bundle.getString gives null and getLong gives 0 when the key is absent.
        activityName = getIntent().getExtras().getString("ACTIVITY_NAME");
        selectedDate = getIntent().getExtras().getLong("DATE_EXTRA");
    }

    @Override
    protected void initViews() {
        adapter = new ChooseGamesAdapter();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(this));
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        // Tints the line_divider drawable with the list_divider color and draws it between rows.
        Drawable _drawable = ViewUtils.tintDrawableFromColorRes(this,
                R.color.list_divider,
                R.drawable.line_divider);
        dividerItemDecoration.setDrawable(_drawable);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // The base listener hands over the item as an Object, so it is cast to GameUI; any other
        // element type throws ClassCastException.
        adapter.setOnItemClickListener((view, adapter1, item, location) -> {
            onGameSelected(view, adapter1, (GameUI) item, location);
        });
        // Uses activityName from handleIntent, so that value must already be read when this runs.
        presenter.loadGames(activityName);
    }

    @Override
    public void showGames(List games) {
        // Takes a raw List from the GamesView contract; the adapter's holder casts each element to
        // GameUI, so every element must be one.
        adapter.setItems(games);
    }

    @OnClick(R.id.close_button)
    public void onChangeCloseButton() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen on each return to the foreground, not only on first creation.
        AnalyticsLogger.trackScreenPlaceholder(this, "CHOOSE_GAME_SCREEN");
    }

    @Override
    protected void injectDependencies() {
        // Attaches this view to the injected presenter, which must already be set.
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        // Detaches so the presenter no longer refers to this activity.
        presenter.detachView();
    }
}
