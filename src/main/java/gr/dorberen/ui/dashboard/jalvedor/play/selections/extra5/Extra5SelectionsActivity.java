/*
 * Screen for editing one column of a fixed game: the player taps numbers in a ten-wide grid and
 * uses a seek bar to choose a multiplier from a list. handleIntent gives the ColumnPresenter the
 * game id and the column id, and the presenter calls back through the ColumnView methods to supply
 * the grid items, the multiplier list, the loaded numbers and the costed column. The activity
 * keeps its own list of selected numbers in step with the item flags and reports every tap and
 * multiplier change to the presenter. The save button closes the screen only after the presenter
 * accepts the column.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.extra5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.game.catalog.GameCodeNames;

import app.keno.column.ColumnPresenter;
import app.keno.column.ColumnView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.binaryfork.spanny.Spanny;

import app.dialog.ButtonChoiceCallback;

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

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.BetCalculator;
import app.jalvedor.JalveDorSelections;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

public class Extra5SelectionsActivity extends BaseActivity implements ColumnView, ButtonChoiceCallback, DiscreteSeekBar.OnProgressChangeListener {

    ColumnPresenter presenter;

    @BindView(R.id.change_number_title)
    TextView mChangeNumberTitle;
    @BindView(R.id.change_number_recycler)
    RecyclerView mChangeNumberRecycler;
    @BindView(R.id.change_multiplier_title)
    TextView mChangeMultiplierTitle;
    @BindView(R.id.seek_bar)
    DiscreteSeekBar mSeekBar;
    @BindView(R.id.delete_view)
    ImageView mDeleteView;
    @BindView(R.id.save_view)
    TextView mSaveView;

    TypefaceCache resourceProvider;
    AppPreferences dimensionProvider;

    private GameSelectionsNumberAdapter numberAdapter;

    /**
     * Set in handleIntent and read by the theming, menu, analytics and label code, so handleIntent
     * has to run before any of them.
     */
    private GameUI gameUi;

    /**
     * Filled only through showHighlightedNumbers; initViews hands this list to the adapter, so the
     * presenter must have delivered it by then, and replaceSelections marks flags on the same
     * instances.
     */
    private List<GameSelectionItem> items;

    /**
     * The selected numbers in tap order; their positions are the index argument of
     * presenter.addNumber.
     */
    private List<String> selectedNumbers;

    /**
     * Allowed multiplier values; a seek bar position is an index into this list.
     */
    private List<Integer> multipliers;
    private Spanny saveText;
    private Spanny multiplierText;

    @Override
    protected String getLogoUrl() {
        return gameUi.getLogoUrl();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected String getBarColor() {
        return gameUi.getPrimaryColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extra5_selections;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        // getIdentifier returns 0 when no drawable has the name given by getLogoLocal.
        return getResources().getIdentifier(gameUi.getLogoLocal(), "drawable", getPackageName());
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_selections;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The game id is fixed for this screen and must be set before loadColumn so the presenter
        // loads the column for this game.
        presenter.setGameId("5106");
        presenter.loadColumn(intent.getStringExtra("COLUMN_ID"));
        gameUi = presenter.getGameUI();
        presenter.showHighestNumber();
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
    protected void initViews() {

        applyTheme();

        saveText = new Spanny();
        multiplierText = new Spanny();
        // Created here, before any presenter callback that calls updateMultiplier or addColumn,
        // which reuse and clear these builders.
        ViewUtils.styleSeekBar(mSeekBar, gameUi.getPlayGameDetailsColor());
        mSeekBar.setOnProgressChangeListener(this);

        int spacing = ViewUtils.dpToPx(this, 2);

        numberAdapter = new GameSelectionsNumberAdapter();
        // Ten columns per row; scrolling is switched back on even though the manager type can turn
        // it off.
        NonScrollableGridLayoutManager numberLayoutManager = new NonScrollableGridLayoutManager(this, 10);
        numberLayoutManager.setScrollEnabled(true);
        mChangeNumberRecycler.setHasFixedSize(true);
        mChangeNumberRecycler.setLayoutManager(numberLayoutManager);
        mChangeNumberRecycler.addItemDecoration(new SpaceItemDecoration(spacing));

        numberAdapter.setDimens(dimensionProvider.getInt("BALL_DIMENS"), dimensionProvider.getFloat("TEXT_DIMENS"));
        numberAdapter.setGameUi(gameUi);
        numberAdapter.setSideBets(false);
        mChangeNumberRecycler.setAdapter(numberAdapter);
        numberAdapter.setItems(items);
        // Created here, so the click and delete handlers rely on initViews having run.
        selectedNumbers = new ArrayList<>();
        numberAdapter.setOnItemClickListener((view, holder, item, position) -> onItemClicked(view, holder, (GameSelectionItem) item, position));

        // These calls come after the adapter and the selected list exist, because the presenter's
        // callbacks, such as showColumn, write into them.
        presenter.showMultiplier();
        presenter.refreshIfNeeded();
        presenter.confirmColumn();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The refresh action is assumed to be the first item of menu_selections; it is tinted with
        // the game's details colour.
        MenuItem refreshMenuItem = menu.getItem(0);
        refreshMenuItem.setIcon(ViewUtils.tintDrawable(this, ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getPlayGameDetailsColor()), R.drawable.ic_refresh));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_refresh) {
            presenter.generateNumbers();
        }

        // Returns true for every item, so no item falls through to the default handling.
        return true;

    }

    private void applyTheme() {
        Window window = getWindow();
        window.getDecorView().setBackgroundColor(ViewUtils.parseColorOrDefault(gameUi.getPrimaryColor()));
        mChangeNumberTitle.setTextColor(ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getPlayGameDetailsColor()));
        mSaveView.setBackgroundColor(gameUi.getSaveButtonColor());
        mSaveView.setTextColor(gameUi.getSaveButtonTextColor());
        mDeleteView.setBackgroundColor(gameUi.getSaveButtonColor());
        mDeleteView.setImageDrawable(ViewUtils.tintDrawable(this, gameUi.getSaveButtonTextColor(), R.drawable.ic_delete));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsLogger.trackScreenPlaceholder(this, String.format("COUPON_PLAY_GAME_%s", GameCodeNames.getNameForCode(gameUi.getGameId())));
    }

    @OnClick({R.id.delete_view, R.id.save_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_view:
                // Clearing is asked of the presenter only when something is selected; the
                // presenter is expected to send the emptied column back through showColumn.
                if (!selectedNumbers.isEmpty()) {
                    presenter.clearColumn();
                }
                break;

            case R.id.save_view:
                // The screen closes only when the presenter accepts the column; otherwise it stays
                // open.
                if (presenter.validateColumn()) {
                    finish();
                }
                break;

        }
    }

    /**
     * Both branches change the item flag and selectedNumbers together, then refresh only the
     * tapped row.
     */
    private void onItemClicked(View v, ListAdapter parent, GameSelectionItem item, int position) {

        if (!item.isSelection()) {
            selectedNumbers.add(item.getNumber());
            item.setSelection(true);
            // Example: with ["7","12"] selected, tapping 3 gives ["7","12","3"] and addNumber(2,
            // "3").
            presenter.addNumber(selectedNumbers.indexOf(item.getNumber()), item.getNumber());
        } else {

            if (selectedNumbers.contains(item.getNumber())) {
                selectedNumbers.remove(item.getNumber());
                item.setSelection(false);
                // Because the number has just been removed, indexOf here gives -1, so a
                // deselection reaches the presenter as addNumber(-1, number); tapping 12 in
                // ["7","12"] sends addNumber(-1, "12").
                presenter.addNumber(selectedNumbers.indexOf(item.getNumber()), item.getNumber());
            }

        }

        numberAdapter.notifyItemChanged(position);

    }

    @Override
    public void showError(String message) {
        // This activity is passed as the dialog callback, and onButtonClicked ignores the
        // response.
        DialogFactory.createConfirmDialog(this, this, message, 3, 0);
    }

    @Override
    public void onButtonClicked(MaterialDialog dialog, int responseCode) {

    }

    @Override
    public void showHighlightedNumbers(List<GameSelectionItem> items) {
        this.items = items;
    }

    @Override
    public void showColumnSummary(List<Integer> multipliers, int currentMultiplier) {
        this.multipliers = multipliers;
        updateMultiplier(currentMultiplier);
        // Example: multipliers [1,2,5,10] with current 5 give max 3 and progress 2; a current
        // value not in the list gives indexOf -1.
        mSeekBar.setMax(multipliers.size() - 1);
        mSeekBar.setProgress(multipliers.indexOf(currentMultiplier));
    }

    @Override
    public void showColumn(List<String> numbers, int multiplier) {
        updateMultiplier(multiplier);
        // Reads multipliers, so showColumnSummary has to come first or this line throws a
        // NullPointerException.
        mSeekBar.setProgress(multipliers.indexOf(multiplier));
        replaceSelections(numbers);
        // Asks the presenter to confirm again after the selections change, which can lead back to
        // addColumn with a new cost.
        presenter.confirmColumn();
    }

    @Override
    public void addColumn(Column column, String columnId, GameRules rules) {

        // Cost rules are applied to the column before getCost is read, so the label shows the
        // adjusted cost.
        BetCalculator.applyCostRules(this, columnId, column, rules);

        double columnCost = column.getCost();
        saveText.clear();
        // Builds a two-line save label, a styled caption above the formatted euro amount, each
        // part with its own text style, colour and font.
        saveText.append(getString(R.string.save_cost_label), new TextAppearanceSpan(this, R.style.SaveLabelTextStyle),
                new ForegroundColorSpan(ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getPlayGameDetailsColor())),
                new CustomTypefaceSpan(resourceProvider.getTypeface(R.font.font_semi_bold)))
                .append("\n")
                .append(FormatUtils.formatEuroDecimal(columnCost), new TextAppearanceSpan(this, R.style.SaveAmountTextStyle), new ForegroundColorSpan(gameUi.getSaveButtonTextColor()),
                new CustomTypefaceSpan(resourceProvider.getTypeface(R.font.font_regular)));

        mSaveView.setText(saveText);

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // The seek bar value is used as an index into multipliers, so it relies on setMax having
        // been set to size minus 1.
        updateMultiplier(multipliers.get(value));
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }

    private void updateMultiplier(int multiplier) {
        multiplierText.clear();
        multiplierText.append(getString(R.string.multiplier_label),
                new ForegroundColorSpan(gameUi.getPlayGameDetailsColor()))
                .append(" ")
                .append(String.valueOf(multiplier), new ForegroundColorSpan(gameUi.getConsecutiveDrawTextColor()));
        mChangeMultiplierTitle.setText(multiplierText);
        // Every label update also sets the multiplier on the presenter, whether it comes from the
        // seek bar or from the presenter's own callbacks.
        presenter.setMultiplier(multiplier);
    }

    private void replaceSelections(List<String> incomingSelections) {
        selectedNumbers.clear();
        // The list is copied, not kept, and the whole grid is refreshed because any number of item
        // flags can change.
        selectedNumbers.addAll(incomingSelections);
        JalveDorSelections.setSelectionFromNumbers(items, selectedNumbers);
        numberAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the selections activity for the given column
     *
     * @param activity   The activity to call this activity
     * @param columnKey  The id of the column to edit
     */
    public static void start(Activity activity, String columnKey) {
        Intent intent = new Intent(activity, Extra5SelectionsActivity.class);
        // handleIntent reads the column id back under the same "COLUMN_ID" key.
        intent.putExtra("COLUMN_ID", columnKey);
        activity.startActivity(intent);
    }

}
