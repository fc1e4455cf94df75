/*
 * Lets the user pick numbers on a three-column grid for a fixed game id, choose a multiplier on a
 * seek bar, toggle four bet-type buttons, and clear or submit the column. The SuperThreePresenter
 * feeds the screen through showNumbers, showLimits, showColumnWithExtras and addColumn. Taps,
 * seek-bar moves, type buttons and the menu refresh return to it through addIndexNumber,
 * setMultiplier, toggleSuper3Type and applyNumbers. A type button changes color only when the
 * presenter sends new states, never directly on tap. allSelections, selectedItems and
 * multiplierOptions must exist before the code that reads them runs.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.super3;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.BetCalculator;
import app.jalvedor.JalveDorSelections;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import app.super3.SuperThreePresenter;
import app.super3.SuperThreeView;

import app.dialog.ButtonChoiceCallback;

import app.game.catalog.GameCodeNames;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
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

public class Super3SelectionsActivity extends BaseActivity implements SuperThreeView, ButtonChoiceCallback, DiscreteSeekBar.OnProgressChangeListener {

    /**
     * Grid width shared by the adapter and the NonScrollableGridLayoutManager, so both place three
     * cells per row.
     */
    private static int columnCount = 3;

    /**
     * Grid adapter built in initViews; item taps come back through onSelectionItemClicked.
     */
    private GameSelectionsNumberAdapter adapter;

    /**
     * Items the user has chosen. It is null until initViews creates it, so updateSelections,
     * reached from showColumnWithExtras, needs initViews to have run first.
     */
    private List selectedItems;

    /**
     * Every number item, set only by showNumbers. initViews hands it to the adapter, and
     * updateSelections marks the chosen entries in it.
     */
    private List allSelections;

    /**
     * Reused multiplier title text, cleared before each rebuild so calls don't keep appending.
     */
    private Spanny multiplierSpan;

    /**
     * Save-button text, cleared and rebuilt by addColumn each time a column is priced.
     */
    private Spanny saveSpan;

    /**
     * Multiplier values in seek-bar order, so progress n shows multiplierOptions.get(n). Only
     * showLimits sets it.
     */
    private List multiplierOptions;

    /**
     * Game look and ids taken from the presenter in handleIntent; colors, logo and analytics name
     * all read from it.
     */
    private GameUI gameUi;

    /**
     * Package-private so the injector can assign it; injectDependencies attaches this activity as
     * its view.
     */
    SuperThreePresenter presenter;

    /**
     * Supplies the semi-bold and regular typefaces for the save-button text.
     */
    TypefaceCache colorResources;

    /**
     * Source of the BALL_DIMENS and TEXT_DIMENS sizes passed to the adapter.
     */
    AppPreferences dimensionResources;

    @BindView(R.id.super3_numbers_text)
    TextView mNumberTitle;
    @BindView(R.id.super3_bet_type_text)
    TextView mTypeTitle;
    @BindView(R.id.super3_multiplier_text)
    TextView mMultiplierTitle;
    @BindView(R.id.save_view)
    TextView mSaveView;
    @BindView(R.id.delete_view)
    ImageView mDeleteView;
    @BindView(R.id.super3_in_order_button)
    TextView mInOrderButton;
    @BindView(R.id.super3_two_digits_button)
    TextView mTowDigitsButton;
    @BindView(R.id.super3_no_order_button)
    TextView mNoOrderButton;
    @BindView(R.id.super3_one_digit_button)
    TextView mOneDigitButton;
    @BindView(R.id.super3_placeholder)
    DiscreteSeekBar mSeekBar;
    @BindView(R.id.numbers_recycler)
    RecyclerView mNumberRecycler;

    /**
     * Opens this screen for one column; the id travels under the COLUMN_ID extra that handleIntent
     * reads back.
     */
    public static void start(Activity activity, String columnId) {
        Intent intent = new Intent(activity, Super3SelectionsActivity.class);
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
        presenter.setGameId("2100");

        String columnId = intent.getStringExtra("COLUMN_ID");
        presenter.loadColumn(columnId);
        gameUi = presenter.getGame();
        presenter.showHighestNumber();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super3_selections;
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
     * Titles take the save-button text color. The four type buttons start in the darkened primary
     * color that applyButtonState uses for an inactive type, so every type looks off until
     * showColumnWithExtras sends states.
     */
    private void applyThemeColors() {
        getWindow().getDecorView().setBackgroundColor(ViewUtils.parseColorOrDefault(gameUi.getPrimaryColor()));
        mNumberTitle.setTextColor(ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getSaveButtonTextColor()));
        mTypeTitle.setTextColor(ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getSaveButtonTextColor()));
        mMultiplierTitle.setTextColor(ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getSaveButtonTextColor()));
        mSaveView.setBackgroundColor(ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getSaveButtonColor()));
        mSaveView.setTextColor(gameUi.getSaveButtonTextColor());
        mDeleteView.setBackgroundColor(ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getSaveButtonColor()));
        mDeleteView.setImageDrawable(ViewUtils.tintDrawable(this, gameUi.getSaveButtonTextColor(), R.drawable.ic_delete));
        mInOrderButton.setBackgroundColor(ViewUtils.darkenColor(ViewUtils.parseColorOrDefault(gameUi.getPrimaryColor()), 0.1f));
        mInOrderButton.setTextColor(gameUi.getSaveButtonTextColor());
        mTowDigitsButton.setBackgroundColor(ViewUtils.darkenColor(ViewUtils.parseColorOrDefault(gameUi.getPrimaryColor()), 0.1f));
        mTowDigitsButton.setTextColor(gameUi.getSaveButtonTextColor());
        mNoOrderButton.setBackgroundColor(ViewUtils.darkenColor(ViewUtils.parseColorOrDefault(gameUi.getPrimaryColor()), 0.1f));
        mNoOrderButton.setTextColor(gameUi.getSaveButtonTextColor());
        mOneDigitButton.setBackgroundColor(ViewUtils.darkenColor(ViewUtils.parseColorOrDefault(gameUi.getPrimaryColor()), 0.1f));
        mOneDigitButton.setTextColor(gameUi.getSaveButtonTextColor());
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
        mNumberRecycler.setHasFixedSize(true);
        mNumberRecycler.setLayoutManager(layoutManager);
        mNumberRecycler.addItemDecoration(new SpaceItemDecoration(spacing));
        adapter.setDimens(dimensionResources.getInt("BALL_DIMENS"), dimensionResources.getFloat("TEXT_DIMENS"));
        adapter.setGameUi(gameUi);
        adapter.setSideBets(false);
        mNumberRecycler.setAdapter(adapter);
        // allSelections must come from an earlier showNumbers call. selectedItems is created only
        // after this line, so nothing above may touch it.
        adapter.setItems(allSelections);

        selectedItems = new ArrayList();

        // The adapter reports raw items; the cast assumes every item is a GameSelectionItem.
        adapter.setOnItemClickListener((view, holder, item, position) -> onSelectionItemClicked(view, holder, (GameSelectionItem) item, position));

        // Limits are requested before the column is refreshed, since showColumnWithExtras reads
        // multiplierOptions, which only showLimits sets.
        presenter.refreshLimits();
        presenter.refreshIfLoaded();
        presenter.notifyColumnChanged();
    }

    /**
     * Selecting adds the item, marks it and reports its position and number. Deselecting goes
     * ahead only when JalveDorSelections.removeItem returns true; the item is then unmarked and
     * the same addIndexNumber call is made, so the presenter gets identical arguments either way.
     * Nothing else at the item's position is cleared. Only the tapped row is redrawn.
     */
    private void onSelectionItemClicked(View view, ListAdapter holder, GameSelectionItem item, int position) {

        if (!item.isSelection()) {
            selectedItems.add(item);
            item.setSelection(true);
            presenter.addIndexNumber(item.getPosition(), item.getNumber());
        } else if (JalveDorSelections.removeItem(selectedItems, item)) {
            item.setSelection(false);
            presenter.addIndexNumber(item.getPosition(), item.getNumber());
        }

        adapter.notifyItemChanged(position);
    }

    /**
     * true paints the button in the save-button color; false paints it in the primary color run
     * through ViewUtils.darkenColor with 0.1f, the same look applyThemeColors gives at start.
     */
    private void applyButtonState(View button, boolean state) {
        if (state) {
            button.setBackgroundColor(ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getSaveButtonColor()));
        } else {
            button.setBackgroundColor(ViewUtils.darkenColor(ViewUtils.parseColorOrDefault(gameUi.getPrimaryColor()), 0.1f));
        }
    }

    /**
     * Rebuilds the title as the label in the details color followed by the value in another color,
     * then hands the value to setMultiplier. Every seek-bar move and every showLimits or
     * showColumnWithExtras call therefore reaches the presenter.
     */
    private void showMultiplier(int mult) {
        multiplierSpan.clear();
        multiplierSpan.append(getString(R.string.super3_multiplier_label), new ForegroundColorSpan(gameUi.getPlayGameDetailsColor()))
                .append(" ")
                .append(String.valueOf(mult), new ForegroundColorSpan(gameUi.getConsecutiveDrawTextColor()));
        mMultiplierTitle.setText(multiplierSpan);

        presenter.setMultiplier(mult);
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

    // Keys: 0 in order, 1 no order, 2 two digits, 3 one digit
    private void updateButtonStates(SparseArray buttons) {
        // Every key from 0 to 3 must be present. SparseArray.get returns null for a missing key,
        // and unboxing that null Boolean throws.
        applyButtonState(mOneDigitButton, (Boolean) buttons.get(3));
        applyButtonState(mTowDigitsButton, (Boolean) buttons.get(2));
        applyButtonState(mInOrderButton, (Boolean) buttons.get(0));
        applyButtonState(mNoOrderButton, (Boolean) buttons.get(1));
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
    public void showColumnWithExtras(List numberItems, SparseArray buttonStates, int mult) {
        // Shows a loaded column in this order: multiplier title, seek-bar position, type-button
        // colors from buttonStates, chosen numbers, then a change notice to the presenter.
        showMultiplier(mult);
        mSeekBar.setProgress(multiplierOptions.indexOf(mult));
        updateButtonStates(buttonStates);
        updateSelections(numberItems);
        presenter.notifyColumnChanged();
    }

    @Override
    public void showLimits(List multiplierItems, int mult) {
        multiplierOptions = multiplierItems;
        showMultiplier(mult);
        // Sets the range to 0 through size - 1 so progress equals a list index. Choices [1, 2, 5]
        // give max 2, and mult 2 puts progress at 1; dragging to 2 later shows 5.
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

    @OnClick({R.id.super3_in_order_button, R.id.super3_two_digits_button, R.id.super3_no_order_button, R.id.super3_one_digit_button, R.id.delete_view, R.id.save_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_view:
                presenter.clearColumn();
                break;
            case R.id.save_view:
                // Save closes the screen only when submitColumn returns true; otherwise the screen
                // stays open.
                if (presenter.submitColumn()) {
                    finish();
                }
                break;
            // Each type button passes toggleSuper3Type the same code that updateButtonStates uses
            // as that button's state key, so the two mappings must stay in step.
            case R.id.super3_in_order_button:
                presenter.toggleSuper3Type(0);
                break;
            case R.id.super3_no_order_button:
                presenter.toggleSuper3Type(1);
                break;
            case R.id.super3_one_digit_button:
                presenter.toggleSuper3Type(3);
                break;
            case R.id.super3_two_digits_button:
                presenter.toggleSuper3Type(2);
                break;
        }
    }
}
