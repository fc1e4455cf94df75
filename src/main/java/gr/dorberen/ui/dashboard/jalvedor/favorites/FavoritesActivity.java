/*
 * Shows a game's saved favorite coupons, lets the user tick them and save, and removes a coupon
 * when its row is swiped left. The game id arrives as an intent extra. It is handed to the
 * presenter and also sets the toolbar logo, the bar color and the analytics screen name. The
 * presenter sends data back through showFavorites and showWarning. Ticks go from the adapter
 * straight to the presenter's selection listener, and swipe removal goes through onItemSwiped.
 */
package gr.dorberen.ui.dashboard.jalvedor.favorites;

import app.jalvedor.favorites.FavoritesPresenter;
import app.jalvedor.favorites.FavoritesView;

import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;
import app.jalvedor.DialogFactory;
import app.jalvedor.AnalyticsLogger;
import app.game.catalog.GameCodeNames;
import app.dialog.ButtonChoiceCallback;
import ui.swipe.SwipeListener;
import ui.swipe.SwipeToDeleteCallback;
import app.jalvedor.model.AlleTo;
import adapters.ListAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import java.util.Collections;
import java.util.List;

public class FavoritesActivity extends BaseActivity implements FavoritesView, SwipeListener, ButtonChoiceCallback {

    /**
     * startWithGameId writes the id under this key and handleIntent reads it back, so both must
     * use the same constant.
     */
    private static final String GAME_ID_PARAM = "GAME_ID";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.favorite_title)
    TextView mFavoriteTitle;

    /**
     * Assigned by FavoritesInjector.injectPresenter and must be set before injectDependencies
     * calls attachView on it.
     */
    FavoritesPresenter presenter;
    TypefaceCache fontProvider;

    private FavoritesAdapter adapter;
    private String gameId;
    /**
     * Taken from the presenter in handleIntent; the logo, placeholder and bar color getters read
     * it, so they depend on handleIntent having run.
     */
    private GameUI game;

    public static void startWithGameId(Activity from, String gameId) {
        Intent intent = new Intent(from, FavoritesActivity.class);
        intent.putExtra(GAME_ID_PARAM, gameId);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorites;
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
        return R.menu.menu_favorites;
    }

    @Override
    protected String getLogoUrl() {
        return game.getLogoUrl();
    }

    @Override
    protected int getLogoPlaceholderRes() {
        // Resolves the drawable whose resource name equals the game's local logo string;
        // getIdentifier returns 0 when no drawable has that name.
        return getResources().getIdentifier(game.getLogoLocal(), "drawable", getPackageName());
    }

    @Override
    protected String getBarColor() {
        return game.getPrimaryColor();
    }

    @Override
    protected void handleIntent(Intent intent) {
        gameId = intent.getStringExtra(GAME_ID_PARAM);
        // A missing extra leaves the presenter's game id untouched, but getGameUI is still called.
        if (gameId != null) {
            presenter.setGameId(gameId);
        }
        game = presenter.getGameUI();
    }

    @Override
    protected void initViews() {
        mFavoriteTitle.setText(getString(R.string.favorites_title));
        mFavoriteTitle.setTypeface(fontProvider.getTypeface(R.font.font_title_bold));

        // Row checkbox changes go to this presenter-supplied listener, so the selection reaches
        // the presenter without passing through the activity.
        adapter = new FavoritesAdapter(presenter.getSelectionListener());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(this));
        mRecyclerView.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ViewUtils.tintDrawableFromColorRes(this, R.color.divider_grey, R.drawable.line_divider));
        mRecyclerView.addItemDecoration(decoration);

        adapter.setOnItemClickListener((view, adapter, item, position) -> onItemClicked(view, adapter, (AlleTo) item, position));

        // Only left swipes are enabled, and this activity is the SwipeListener, so a finished
        // swipe ends in onItemSwiped.
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this, this,
                ItemTouchHelper.LEFT, fontProvider.getTypeface(R.font.font_regular));
        new ItemTouchHelper(swipeToDeleteCallback).attachToRecyclerView(mRecyclerView);

        // Loading starts after the adapter is attached, so showFavorites has an adapter to fill.
        presenter.loadFavorites(gameId);
    }

    private static void onItemClicked(View view, ListAdapter adapter, AlleTo item, int position) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Save closes the screen only when the presenter reports success. True is returned for
        // every item, which marks the event as consumed.
        if(menuItem.getItemId() == R.id.action_save) {
            boolean saved = presenter.saveFavoriteColumns();
            if (saved) {
                finish();
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        final String gameCode = gameId;
        // Code "1100" is logged with the fixed suffix KENO; any other code, including null, gets
        // its suffix from GameCodeNames.getNameForCode.
        if("1100".equals(gameCode)) {
            AnalyticsLogger.trackScreenPlaceholder(this, String.format("FAVORITES_PLAY_GAME_%s", "KENO"));
        } else {
            AnalyticsLogger.trackScreenPlaceholder(this, String.format("FAVORITES_PLAY_GAME_%s", GameCodeNames.getNameForCode(gameCode)));

        }
    }

    @Override
    public void showFavorites(List<AlleTo> list) {
        // Reverses the presenter's list in place, so the caller's list changes too; a list of [a,
        // b, c] is shown as c, b, a.
        Collections.reverse(list);
        adapter.setItems(list);
    }

    @Override
    public void onItemSwiped(int position) {
        removeFavoriteAt(position);
    }

    private void removeFavoriteAt(int position) {
        // The item is read before removeItem because afterwards the same position points at the
        // next row. getItem returns null for an out-of-range position.
        AlleTo jalveDor = adapter.getItem(position);

        presenter.removeFavorite(jalveDor);

        adapter.removeItem(position, true);

        // When the last row is removed, the adapter is switched to view state -997.
        if (adapter.getItems().size() == 0) {
            adapter.setViewState(-997);
        }
    }

    @Override
    public void showWarning(String message) {
        // Two keys, matched case-insensitively, are replaced by localized texts; any other message
        // is shown exactly as given.
        if("MAX_COLUMNS".equalsIgnoreCase(message)){
           DialogFactory.createConfirmDialog(this, this, getString(R.string.error_coupon_favorites_max), 3, 0);
        } else if("SELECT_FAVORITE".equalsIgnoreCase(message)){
            DialogFactory.createConfirmDialog(this, this, getString(R.string.error_coupon_favorites_select_one), 3, 0);
        } else {
            DialogFactory.createConfirmDialog(this, this, message, 3, 0);
        }
    }

    @Override
    public void onButtonClicked(MaterialDialog dialog, int which) {

    }

}
