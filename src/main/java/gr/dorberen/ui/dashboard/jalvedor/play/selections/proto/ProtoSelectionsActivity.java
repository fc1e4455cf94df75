/*
 * Lets the user pick numbers on a seven-column grid for a fixed game id, choose a multiplier on a
 * seek bar, then clear or submit the column. The ColumnPresenter drives the screen. It pushes
 * number items through showNumbers, multiplier choices through showLimits, a loaded column through
 * showColumn and the priced column through addColumn. Taps, seek-bar moves and the menu refresh go
 * back to it through addIndexNumber, setSequentialNumbers and applyNumbers. allSelections,
 * selectedItems and multiplierOptions are filled by those callbacks or by initViews, and each must
 * exist before the code that reads it runs.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.proto;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.BetCalculator;
import app.jalvedor.JalveDorSelections;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import app.column.ColumnPresenter;
import app.column.ColumnView;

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
import gr.dorberen.ui.seek.internal.DiscreteSeekBar;
import gr.dorberen.utils.layout.NonScrollableGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import adapters.ListAdapter;
import adapters.SpaceItemDecoration;

public class ProtoSelectionsActivity extends BaseActivity implements ColumnView, ButtonChoiceCallback, DiscreteSeekBar.OnProgressChangeListener {

    /**
     * Grid width shared by the adapter and the NonScrollableGridLayoutManager, so both lay out the
     * same seven cells per row.
     */
    private static int columnCount = 7;

    /**
     * Items the user has chosen. It is null until initViews creates it, so updateSelections,
     * reached from showColumn, needs initViews to have run first.
     */
    private List selectedItems;

    /**
     * Every number item, set only by showNumbers. initViews hands it to the adapter, so
     * showNumbers must have been called by then; updateSelections marks the chosen entries in it.
     */
    private List allSelections;

    private GameSelectionsNumberAdapter adapter;

    /**
     * Reused title text for the multiplier; it is cleared before each rebuild so repeated calls
     * don't keep appending.
     */
    private Spanny multiplierSpan;

    /**
     * Save-button text, cleared and rebuilt each time addColumn prices a column.
     */
    private Spanny saveSpan;

    /**
     * Multiplier values in seek-bar order, so progress n shows multiplierOptions.get(n). Only
     * showLimits sets it.
     */
    private List multiplierOptions;

    /**
     * Game look and ids taken from the presenter in handleIntent; every color, logo and analytics
     * name on this screen reads from it.
     */
    private GameUI gameUi;

    /**
     * Package-private so ProtoSelectionsActivityInjector can assign it; injectDependencies then
     * attaches this activity as its view.
     */
    ColumnPresenter presenter;

    /**
     * Supplies the semi-bold and regular typefaces for the save-button text.
     */
    TypefaceCache colorResources;

    /**
     * Source of the BALL_DIMENS and TEXT_DIMENS sizes passed to the adapter.
     */
    AppPreferences dimensionResources;

    @BindView(R.id.mChangeNumberRecycler)
    RecyclerView mChangeNumberRecycler;
    @BindView(R.id.mChangeMultiplierTitle)
    TextView mChangeMultiplierTitle;
    @BindView(R.id.mSeekBar)
    DiscreteSeekBar mSeekBar;
    @BindView(R.id.mDeleteView)
    ImageView mDeleteView;
    @BindView(R.id.mSaveView)
    TextView mSaveView;

    /**
     * Opens this screen for one column; the id travels under the COLUMN_ID extra that handleIntent
     * reads back.
     */
    public static void start(Activity activity, String columnId) {
        Intent intent = new Intent(activity, ProtoSelectionsActivity.class);
        intent.putExtra("COLUMN_ID", columnId);
        activity.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The game id is fixed for this screen and is set before loadColumn and getGame. gameUi
        // depends on this order, and every later color or logo lookup depends on gameUi.
        presenter.setGameId("2101");
        String columnId = intent.getStringExtra("COLUMN_ID");
        presenter.loadColumn(columnId);
        gameUi = presenter.getGame();
        presenter.showHighestNumber();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proto_selections;
    }

    @Override
    protected String getBarColor() {
        return  gameUi.getPrimaryColor();
    }

    @Override
    protected String getLogoUrl() {
        return gameUi.getLogoUrl();
    }

    @Override
    protected int getLogoPlaceholderRes() {
        // Finds a drawable named by getLogoLocal; Resources.getIdentifier returns 0 when no
        // drawable has that name.
        return getResources().getIdentifier(gameUi.getLogoLocal(), "drawable", getPackageName());
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_selections;
    }

    /**
     * Paints the window in the primary color and both action views in the save-button color.
     * ViewUtils.parseColorOrDefault turns the game's color strings into ints.
     */
    private void applyThemeColors() {
        getWindow().getDecorView().setBackgroundColor(ViewUtils.parseColorOrDefault(gameUi.getPrimaryColor()));
        mSaveView.setBackgroundColor(ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getSaveButtonColor()));
        mSaveView.setTextColor(gameUi.getSaveButtonTextColor());
        mDeleteView.setBackgroundColor(ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getSaveButtonColor()));
        mDeleteView.setImageDrawable(ViewUtils.tintDrawable(this, gameUi.getSaveButtonTextColor(), R.drawable.ic_delete));
    }

    @Override
    protected void initViews() {
        applyThemeColors();
        multiplierSpan = new Spanny();
        saveSpan = new Spanny();

        ViewUtils.styleSeekBar(mSeekBar, gameUi.getPlayGameDetailsColor());
        // The activity listens to its own seek bar, so every move reaches onProgressChanged.
        mSeekBar.setOnProgressChangeListener(this);

        int spacing = ViewUtils.dpToPx(this, 2);
        adapter = new GameSelectionsNumberAdapter();
        adapter.setColumnCount(columnCount);
        NonScrollableGridLayoutManager layoutManager = new NonScrollableGridLayoutManager(this, columnCount);
        // The grid does not scroll itself, and setHasFixedSize tells RecyclerView that item
        // changes don't alter its size.
        layoutManager.setScrollEnabled(false);
        mChangeNumberRecycler.setHasFixedSize(true);
        mChangeNumberRecycler.setLayoutManager(layoutManager);
        mChangeNumberRecycler.addItemDecoration(new SpaceItemDecoration(spacing));
        adapter.setDimens(dimensionResources.getInt("BALL_DIMENS"), dimensionResources.getFloat("TEXT_DIMENS"));
        adapter.setGameUi(gameUi);
        adapter.setSideBets(false);
        mChangeNumberRecycler.setAdapter(adapter);
        // allSelections must come from an earlier showNumbers call. selectedItems is created only
        // after this line, so nothing above may touch it.
        adapter.setItems(allSelections);

        selectedItems = new ArrayList();

        // The adapter reports raw items; the cast assumes every item is a GameSelectionItem.
        adapter.setOnItemClickListener((view, holder, item, position) -> onSelectionItemClicked(view, holder, (GameSelectionItem) item, position));

        // Limits are requested before the column is refreshed, since showColumn reads
        // multiplierOptions, which only showLimits sets.
        presenter.refreshLimits();
        presenter.refreshIfLoaded();
        presenter.notifyColumnChanged();
    }

    /**
     * Toggles a tapped number. Selecting first clears the item's own position (item.getPosition(),
     * not the adapter index position) in the adapter, in selectedItems and in the presenter, then
     * marks the item and adds it. Deselecting unmarks it and removes it. Both ways end with
     * addIndexNumber receiving the same position and number, and only the tapped row is redrawn.
     */
    private void onSelectionItemClicked(View view, ListAdapter holder, GameSelectionItem item, int position) {
        if (!item.isSelection()) {
            adapter.clearSelection(item.getPosition());
            JalveDorSelections.removeByPosition(selectedItems, item.getPosition());
            presenter.clearIndex(item.getPosition());
            item.setSelection(true);
            selectedItems.add(item);
        } else {
            item.setSelection(false);
            JalveDorSelections.removeItem(selectedItems, item);
        }
        presenter.addIndexNumber(item.getPosition(), item.getNumber());
        adapter.notifyItemChanged(position);
    }

    /**
     * Rebuilds the title as the label in the details color followed by the value in another color;
     * for mult 3 it reads the label, a space, then 3. The value is then handed to
     * setSequentialNumbers, so every seek-bar move and every showColumn or showLimits call reaches
     * the presenter.
     */
    private void showMultiplier(int mult) {
        multiplierSpan.clear();
        multiplierSpan.append(getString(R.string.proto_multiplier_label), new ForegroundColorSpan(gameUi.getPlayGameDetailsColor()))
                .append(" ")
                .append(String.valueOf(mult), new ForegroundColorSpan(gameUi.getConsecutiveDrawTextColor()));
        mChangeMultiplierTitle.setText(multiplierSpan);

        presenter.setSequentialNumbers(mult);
    }

    /**
     * Replaces the chosen items, marks the matching entries in allSelections and redraws the whole
     * grid. Both lists must already exist.
     */
    private void updateSelections(List selectionItems) {
        selectedItems.clear();
        selectedItems.addAll(selectionItems);
        JalveDorSelections.setSelectionFromItems(allSelections, selectedItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    @Override
    public void showError(final String error) {
        // The activity serves as both context and button callback. onButtonClicked is empty, so
        // dismissing the dialog triggers nothing here.
        DialogFactory.createConfirmDialog(
                this,
                this,
                error,
                3,
                0
        );
    }

    @Override
    public void onButtonClicked(MaterialDialog dialog, int which) {

    }

    @Override
    public void showNumbers(List numberItems) {
        // Only stores the list; initViews gives it to the adapter.
        allSelections = numberItems;
    }

    @Override
    public void showColumn(List numberItems, int mult) {
        // Shows a loaded column in this order: multiplier title, seek-bar position, chosen
        // numbers, then a change notice to the presenter.
        showMultiplier(mult);
        mSeekBar.setProgress(multiplierOptions.indexOf(mult));
        updateSelections(numberItems);
        presenter.notifyColumnChanged();
    }

    @Override
    public void showLimits(List multiplierItems, int mult) {
        multiplierOptions = multiplierItems;
        showMultiplier(mult);
        // Sets the range to 0 through size - 1 so progress equals a list index. Choices [1, 2, 5,
        // 10] give max 3, and mult 5 puts progress at 2; dragging to 3 later shows 10.
        mSeekBar.setMax(multiplierItems.size() - 1);
        mSeekBar.setProgress(multiplierItems.indexOf(mult));
    }

    @Override
    public void addColumn(Column column, String description, GameRules gameRules) {
        // The cost is read only after BetCalculator.applyCostRules has been given the column, its
        // description and the game rules.
        BetCalculator.applyCostRules(this, description, column, gameRules);
        double cost = column.getCost();
        saveSpan.clear();
        // Builds two lines, both in the save-button text color: the label in the semi-bold
        // typeface, then the amount formatted by FormatUtils.formatEuroDecimal in the regular
        // typeface.
        saveSpan.append(getString(R.string.save_cost_label), new TextAppearanceSpan(this, R.style.SaveLabelTextStyle), new ForegroundColorSpan(gameUi.getSaveButtonTextColor()), new CustomTypefaceSpan(colorResources.getTypeface(R.font.font_semi_bold)))
                .append("\n")
                .append(FormatUtils.formatEuroDecimal(cost), new TextAppearanceSpan(this, R.style.SaveAmountTextStyle), new ForegroundColorSpan(gameUi.getSaveButtonTextColor()), new CustomTypefaceSpan(colorResources.getTypeface(R.font.font_regular)));
        mSaveView.setText(saveSpan);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Tints the first menu item with the statistics secondary color, so the menu needs at
        // least one item.
        menu.getItem(0).setIcon(ViewUtils.tintDrawable(this,ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getStatisticsSecondaryColor()),R.drawable.ic_refresh));
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen name is COUPON_PLAY_GAME_ followed by the name GameCodeNames gives for this
        // game id.
        AnalyticsLogger.trackScreenPlaceholder(this, String.format("COUPON_PLAY_GAME_%s", GameCodeNames.getNameForCode(gameUi.getGameId())));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_refresh) {
            presenter.applyNumbers();
        }
        // Returns true for every item, so no selection is passed on to the superclass.
        return true;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // value is a seek-bar progress used as an index into multiplierOptions; the element is
        // unboxed to int.
        showMultiplier((int) multiplierOptions.get(value));
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @OnClick({R.id.mDeleteView, R.id.mSaveView})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mDeleteView) {
            // Delete only asks the presenter to clear the column.
            presenter.clearColumn();
        } else if (id == R.id.mSaveView) {
            // Save closes the screen only when submitColumn returns true; otherwise the screen
            // stays open.
            if (presenter.submitColumn()) {
                finish();
            }
        }
    }
}
