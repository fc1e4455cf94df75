/*
 * Screen for picking a lottery column's numbers from a grid of balls, driven by a
 * LottoSelectionsPresenter that injectDependencies attaches and releaseResources detaches.
 * handleIntent loads a fixed game code and the column named by the COLUMN_ID extra, then caches
 * the presenter's GameUI, which theming, the logo, the bar color and the number grid all read. The
 * presenter drives the screen through the view callbacks: setAvailableNumbers supplies grid data,
 * onSelectionsLoaded restores chosen numbers and showCost rewrites the save button. Ball taps
 * update the local selectedNumbers list and report each change to the presenter.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.lotto;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.BetCalculator;
import app.jalvedor.JalveDorSelections;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import app.lottoselections.LottoSelectionsPresenter;
import app.lottoselections.LottoSelectionsView;

import app.dialog.ButtonChoiceCallback;
import app.game.catalog.GameCodeNames;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.binaryfork.spanny.Spanny;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.GameSelectionItem;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.GameSelectionsNumberAdapter;
import gr.dorberen.utils.layout.NonScrollableGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import adapters.ListAdapter;
import adapters.SpaceItemDecoration;

public class LottoSelectionsActivity extends BaseActivity implements LottoSelectionsView, ButtonChoiceCallback {

    @BindView(R.id.change_number_recycler)
    RecyclerView mChangeNumberRecycler;

    @BindView(R.id.change_number_title)
    TextView mChangeNumberTitle;

    @BindView(R.id.delete_view)
    ImageView mDeleteView;

    @BindView(R.id.save_view)
    TextView mSaveView;
    /**
     * Grid items that the presenter supplies through setAvailableNumbers; setSelectedNumbers marks
     * selections on this same list.
     */
    private List availableNumbers;
    /**
     * Reused for the save button's text; showCost clears and refills it on each call.
     */
    private Spanny costText;
    LottoSelectionsPresenter presenter;
    TypefaceCache fontProvider;
    AppPreferences dimensProvider;
    private GameUI game;
    private GameSelectionsNumberAdapter numberAdapter;
    /**
     * Chosen numbers in tap order. initViews creates this list, so onSelectionsLoaded must not
     * arrive before initViews has run.
     */
    private List selectedNumbers;

    /**
     * Opens the screen for one column; the id travels as the COLUMN_ID extra that handleIntent
     * reads back.
     */
    public static void start(Activity activity, String str) {
        Intent intent = new Intent(activity, LottoSelectionsActivity.class);
        intent.putExtra("COLUMN_ID", str);
        activity.startActivity(intent);
    }

    /**
     * Replaces the local selection with the loaded numbers, then calls notifyChanged so the
     * presenter can push updated state back.
     */
    @Override
    public void onSelectionsLoaded(List list) {
        setSelectedNumbers(list);
        this.presenter.notifyChanged();
    }

    /**
     * Tints the first menu item's icon with the game's details color, so menu_selections needs at
     * least one item and game must already be set.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.getItem(0).setIcon(ViewUtils.tintDrawable(this, ViewUtils.parseColorOrDefault(this.game.getJalveDor().getPlayGameDetailsColor()), R.drawable.ic_refresh));
        return true;
    }

    /**
     * Returns true for every item, but only the refresh item acts, clearing the selection through
     * the presenter.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_refresh) {
            this.presenter.clearSelection();
        }
        return true;
    }

    /**
     * Resolves a drawable by the name from getLogoLocal; getIdentifier returns 0 when no drawable
     * has that name.
     */
    @Override
    protected int getLogoPlaceholderRes() {
        return getResources().getIdentifier(this.game.getLogoLocal(), "drawable", getPackageName());
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected String getBarColor() {
        return this.game.getPrimaryColor();
    }

    @Override
    protected String getLogoUrl() {
        return this.game.getLogoUrl();
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_selections;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lotto_selections;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * The tracked screen name is COUPON_PLAY_GAME_ followed by the name GameCodeNames returns for
     * the game's id.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsLogger.trackScreenPlaceholder(this, String.format("COUPON_PLAY_GAME_%s", GameCodeNames.getNameForCode(this.game.getGameId())));
    }

    /**
     * The game and the column load before getGameUI is read. game must be set here, because
     * initViews, the theme and the title-bar getters all dereference it.
     */
    @Override
    protected void handleIntent(Intent intent) {
        this.presenter.loadGame("5103");
        this.presenter.loadColumn(intent.getStringExtra("COLUMN_ID"));
        this.game = this.presenter.getGameUI();
        this.presenter.showLimits();
    }

    /**
     * Builds a 10-column grid with 2dp spacing and ball and text sizes from preferences, and
     * routes ball taps to toggleSelection. selectedNumbers exists before loadAvailableNumbers and
     * notifyChanged run, so callbacks from those calls find it ready.
     */
    @Override
    protected void initViews() {
        applyTheme();
        this.costText = new Spanny();
        int dpToPx = ViewUtils.dpToPx(this, 2);
        this.numberAdapter = new GameSelectionsNumberAdapter();
        NonScrollableGridLayoutManager nonScrollableGridLayoutManager = new NonScrollableGridLayoutManager(this, 10);
        nonScrollableGridLayoutManager.setScrollEnabled(true);
        this.mChangeNumberRecycler.setHasFixedSize(true);
        this.mChangeNumberRecycler.setLayoutManager(nonScrollableGridLayoutManager);
        this.mChangeNumberRecycler.addItemDecoration(new SpaceItemDecoration(dpToPx));
        this.numberAdapter.setDimens(this.dimensProvider.getInt("BALL_DIMENS"), this.dimensProvider.getFloat("TEXT_DIMENS"));
        this.numberAdapter.setGameUi(this.game);
        this.numberAdapter.setSideBets(false);
        this.mChangeNumberRecycler.setAdapter(this.numberAdapter);
        this.numberAdapter.setItems(this.availableNumbers);
        this.selectedNumbers = new ArrayList();
        this.numberAdapter.setOnItemClickListener((view, listAdapter, item, position) -> toggleSelection(view, listAdapter, (GameSelectionItem) item, position));
        this.presenter.loadAvailableNumbers();
        this.presenter.notifyChanged();
    }

    /**
     * An unselected ball's number is appended and its new index is sent: picking 7 after [3, 12]
     * gives [3, 12, 7] and index 2. A selected ball's number is removed before indexOf runs, so
     * indexOf returns -1 and -1 is the index sent. The tapped cell is redrawn in every case.
     */
    private void toggleSelection(View view, ListAdapter listAdapter, GameSelectionItem gameSelectionItem, int i) {
        if (!gameSelectionItem.isSelection()) {
            this.selectedNumbers.add(gameSelectionItem.getNumber());
            gameSelectionItem.setSelection(true);
            this.presenter.updateNumber(this.selectedNumbers.indexOf(gameSelectionItem.getNumber()), gameSelectionItem.getNumber(), false);
        } else if (this.selectedNumbers.contains(gameSelectionItem.getNumber())) {
            this.selectedNumbers.remove(gameSelectionItem.getNumber());
            gameSelectionItem.setSelection(false);
            this.presenter.updateNumber(this.selectedNumbers.indexOf(gameSelectionItem.getNumber()), gameSelectionItem.getNumber(), false);
        }
        this.numberAdapter.notifyItemChanged(i);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Clicks from both bound views arrive here and are told apart by view id. The delete
        // branch does nothing while no number is selected.
        int id = view.getId();
        if (id != R.id.delete_view) {
            // Save closes the screen only when the presenter's canClose allows it.
            if (id == R.id.save_view && this.presenter.canClose()) {
                finish();
            }
        } else if (!this.selectedNumbers.isEmpty()) {
            this.presenter.clearSelection();
        }
    }

    /**
     * Shows the message in a confirm dialog, with this activity as its ButtonChoiceCallback.
     */
    @Override
    public void showError(String str) {
        DialogFactory.createConfirmDialog(this, this, str, 3, 0);
    }

    /**
     * Runs applyCostRules on the column before reading getCost, then writes two lines into the
     * save button: the label in semi-bold and the cost formatted as euros in regular, both in the
     * save-button text color.
     */
    @Override
    public void showCost(Column column, String str, GameRules gameRules) {
        BetCalculator.applyCostRules(this, str, column, gameRules);
        double cost = column.getCost();
        this.costText.clear();
        this.costText.append(getString(R.string.save_cost_label), new TextAppearanceSpan(this, R.style.SaveLabelTextStyle), new ForegroundColorSpan(this.game.getSaveButtonTextColor()), new CustomTypefaceSpan(this.fontProvider.getTypeface(R.font.font_semi_bold))).append("\n").append(FormatUtils.formatEuroDecimal(cost), new TextAppearanceSpan(this, R.style.SaveAmountTextStyle), new ForegroundColorSpan(this.game.getSaveButtonTextColor()), new CustomTypefaceSpan(this.fontProvider.getTypeface(R.font.font_regular)));
        this.mSaveView.setText(this.costText);
    }

    @Override
    public void onButtonClicked(MaterialDialog materialDialog, int i) {

    }

    @Override
    public void setAvailableNumbers(List list) {
        this.availableNumbers = list;
    }

    /**
     * Colors the window, the title and both buttons from game, so handleIntent must have set game
     * first. Only the string colors pass through parseColorOrDefault.
     */
    private void applyTheme() {
        getWindow().getDecorView().setBackgroundColor(ViewUtils.parseColorOrDefault(this.game.getPrimaryColor()));
        this.mChangeNumberTitle.setTextColor(ViewUtils.parseColorOrDefault(this.game.getJalveDor().getPlayGameDetailsColor()));
        this.mSaveView.setBackgroundColor(this.game.getSaveButtonColor());
        this.mSaveView.setTextColor(this.game.getSaveButtonTextColor());
        this.mDeleteView.setBackgroundColor(this.game.getSaveButtonColor());
        this.mDeleteView.setImageDrawable(ViewUtils.tintDrawable(this, this.game.getSaveButtonTextColor(), R.drawable.ic_delete));
    }

    /**
     * Refills the existing selectedNumbers list instead of replacing it, hands both lists to
     * setSelectionFromNumbers, then redraws every cell.
     */
    private void setSelectedNumbers(List list) {
        this.selectedNumbers.clear();
        this.selectedNumbers.addAll(list);
        JalveDorSelections.setSelectionFromNumbers(this.availableNumbers, this.selectedNumbers);
        this.numberAdapter.notifyDataSetChanged();
    }

    /**
     * LottoSelectionsActivityInjector assigns presenter; this hook only attaches the view, and
     * releaseResources detaches it.
     */
    @Override
    protected void injectDependencies() {
        this.presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        this.presenter.detachView();
    }
}
