/*
 * Lets the user pick main and joker numbers for one column of a game loaded from a fixed game
 * code. injectDependencies attaches the presenter, handleIntent loads the game and selects the
 * column named in the intent, and initViews builds two five-wide grids from the lists stored by
 * setHighestNumbers. Taps go through toggleNumber or toggleJokerNumber, which update the local
 * selection lists, the item flags and the presenter. The ColumnListener callbacks setNumbers,
 * addColumn and showError bring back resynced selections, the price and errors, and Save submits
 * the column and closes only on success.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.tzoker;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.BetCalculator;
import app.jalvedor.JalveDorSelections;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import app.obnetro.ColumnListener;
import app.obnetro.ColumnPresenter;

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

/**
 * Activity to select numbers for Tzoker lottery
 */
public class TzokerSelectionsActivity extends BaseActivity implements ColumnListener, ButtonChoiceCallback {

  /**
   * Set by TzokerSelectionsActivity_Injector and used in every lifecycle step, so it must be
   * injected before injectDependencies attaches this view.
   */
  ColumnPresenter presenter;
  /**
   * Supplies the semi-bold and regular typefaces used in the price summary.
   */
  TypefaceCache resourceProvider;
  AppPreferences dimensProvider;

  @BindView(R.id.numbers_recycler) RecyclerView mChangeNumberRecycler;
  @BindView(R.id.tzoker_joker_numbers_recycler) RecyclerView mChangeNumberJokerRecycler;
  @BindView(R.id.delete_view) ImageView mDeleteView;
  @BindView(R.id.save_view) TextView mSaveView;

  /**
   * Read by the color, logo, menu and analytics code; it stays null until handleIntent assigns it,
   * so all of those depend on handleIntent having run.
   */
  private GameUI game;
  /**
   * Reused for every price update and cleared before each rebuild, so only the latest price is
   * shown.
   */
  private Spanny summary;

  /**
   * All grid items for each pool as handed over by setHighestNumbers; their selection flags are
   * toggled in place.
   */
  private List<GameSelectionItem> numbers;
  private List<GameSelectionItem> jokerNumbers;
  /**
   * Selected number strings in tap order. Both lists are created in initViews, so toggles and
   * updateSelections need initViews to have run.
   */
  private List<String> selectedNumbers;
  private List<String> selectedJokerNumbers;

  private GameSelectionsNumberAdapter numbersAdapter;
  private GameSelectionsNumberAdapter jokerAdapter;

  /**
   * The item's own flag decides between add and remove. An unselected item is appended and
   * flagged, while a flagged item is only cleared if its number is actually in selectedNumbers.
   * Either way the presenter receives the number's current index in selectedNumbers; for example,
   * picking 7 when ["3","12"] are chosen gives ["3","12","7"] and index 2.
   */
  private void toggleNumber(View view, ListAdapter adapter, GameSelectionItem item, int position) {

    // number not selected, add it
    if (!item.isSelection()) {

      selectedNumbers.add(item.getNumber());
      item.setSelection(true);

      // notify presenter
      presenter.addNumber(selectedNumbers.indexOf(item.getNumber()), item.getNumber(), false);
      // selected number, remove it
    } else if (selectedNumbers.contains(item.getNumber())) {
      // Because the argument is a String, remove(Object) drops the first matching string rather
      // than removing by index.
      selectedNumbers.remove(item.getNumber());
      item.setSelection(false);
      // notify presenter
      presenter.addNumber(selectedNumbers.indexOf(item.getNumber()), item.getNumber(), false);
    }

    // Redraws only the tapped cell, using the position from the adapter's click callback.
    numbersAdapter.notifyItemChanged(position);
  }

  /**
   * Same logic as toggleNumber but for the joker pool: it passes true as the presenter's last
   * argument and redraws only the joker grid.
   */
  private void toggleJokerNumber(View view, ListAdapter adapter, GameSelectionItem item, int position) {

    // number not selected, add it
    if (!item.isSelection()) {

      selectedJokerNumbers.add(item.getNumber());
      item.setSelection(true);

      // notify presenter
      presenter.addNumber(selectedJokerNumbers.indexOf(item.getNumber()), item.getNumber(), true);
      // selected number, remove it
    } else if (selectedJokerNumbers.contains(item.getNumber())) {
      selectedJokerNumbers.remove(item.getNumber());
      item.setSelection(false);
      // notify presenter
      presenter.addNumber(selectedJokerNumbers.indexOf(item.getNumber()), item.getNumber(), true);
    }

    jokerAdapter.notifyItemChanged(position);
  }

  /**
   * Reads game, so it must run after handleIntent has set it. The primary color string goes
   * through parseColorOrDefault, while the save-button colors are used as given.
   */
  private void applyColors() {
    getWindow().getDecorView()
        .setBackgroundColor(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));
    mSaveView.setBackgroundColor(game.getSaveButtonColor());
    mSaveView.setTextColor(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));

    mDeleteView.setBackgroundColor(game.getSaveButtonColor());
    mDeleteView.setImageDrawable(ViewUtils.tintDrawable(this, game.getSaveButtonTextColor(),
        R.drawable.ic_delete));
  }

  @Override protected int getLogoPlaceholderRes() {
    // getIdentifier returns 0 when no drawable matches the name from game.getLogoLocal().
    return getResources()
        .getIdentifier(game.getLogoLocal(), "drawable", getPackageName());
  }

  /**
   * The column id travels as the COLUMN_ID extra, which handleIntent reads back.
   */
  public static void start(Activity parent, String colId) {
    Intent index = new Intent(parent, TzokerSelectionsActivity.class);
    index.putExtra("COLUMN_ID", colId);
    parent.startActivity(index);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_tzoker_selections;
  }

  @Override protected String getTitleText() {
    return null;
  }

  @Override protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }

  /**
   * Save closes the screen only when submitColumn returns true. Delete asks the presenter to clear
   * only if either pool has a selection, so an empty column causes no presenter call.
   */
  @OnClick public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.save_view:
        if (presenter.submitColumn()) {
          finish();
        }
        break;
      case R.id.delete_view:
        if (!selectedNumbers.isEmpty() || !selectedJokerNumbers.isEmpty()) {
          presenter.clearNumbers();
        }
        break;
    }
  }

  /**
   * attachView lets the presenter call this activity's ColumnListener methods.
   */
  @Override protected void injectDependencies() {
    presenter.attachView(this);
  }

  @Override protected void handleIntent(Intent intent) {
    // The game is loaded before the column is selected and before getGameUI is read, so game
    // reflects this game code.
    presenter.loadGame("5104");
    presenter.selectColumn(intent.getStringExtra("COLUMN_ID"));
    game = presenter.getGameUI();
    presenter.showHighestNumbers();
  }

  @Override protected void initViews() {
    applyColors();

    summary = new Spanny();
    // A 2 dp gap, converted to pixels for the screen density, is shared by both grids' item
    // decorations.
    final int space = ViewUtils.dpToPx(this, 2);

    numbersAdapter = new GameSelectionsNumberAdapter();
    // Five balls per row, with scrolling turned off on the layout manager.
    NonScrollableGridLayoutManager numbersManager = new NonScrollableGridLayoutManager(this, 5);
    numbersManager.setScrollEnabled(false);
    mChangeNumberRecycler.setHasFixedSize(true);
    mChangeNumberRecycler.setLayoutManager(numbersManager);
    mChangeNumberRecycler.addItemDecoration(new SpaceItemDecoration(space));

    numbersAdapter.setDimens(
        dimensProvider.getInt("BALL_DIMENS"),
        dimensProvider.getFloat("TEXT_DIMENS"));
    numbersAdapter.setGameUi(game);
    // Apart from the items, this flag is the only setting that differs between the two adapters;
    // the joker adapter below gets true.
    numbersAdapter.setSideBets(false);
    mChangeNumberRecycler.setAdapter(numbersAdapter);

    jokerAdapter = new GameSelectionsNumberAdapter();
    NonScrollableGridLayoutManager jokerManager = new NonScrollableGridLayoutManager(this, 5);
    jokerManager.setScrollEnabled(false);
    mChangeNumberJokerRecycler.setHasFixedSize(true);
    mChangeNumberJokerRecycler.setLayoutManager(jokerManager);
    mChangeNumberJokerRecycler.addItemDecoration(new SpaceItemDecoration(space));

    jokerAdapter.setDimens(
        dimensProvider.getInt("BALL_DIMENS"),
        dimensProvider.getFloat("TEXT_DIMENS"));
    jokerAdapter.setGameUi(game);
    jokerAdapter.setSideBets(true);
    mChangeNumberJokerRecycler.setAdapter(jokerAdapter);

    // Hands over the lists stored by setHighestNumbers; if that callback has not run yet, both
    // fields are still null.
    numbersAdapter.setItems(numbers);
    jokerAdapter.setItems(jokerNumbers);

    // The selection lists start empty here. Later, updateSelections replaces their contents but
    // keeps the same list objects.
    selectedNumbers = new ArrayList<>();
    numbersAdapter.setOnItemClickListener((view, adapter, item, position) -> {
      toggleNumber(view, adapter, (GameSelectionItem) item, position);
    });

    selectedJokerNumbers = new ArrayList<>();
    jokerAdapter.setOnItemClickListener((view, adapter, item, position) -> {
      toggleJokerNumber(view, adapter, (GameSelectionItem) item, position);
    });

    // Asks the presenter again for the grid numbers and the current column now that the adapters
    // and selection lists exist.
    presenter.showHighestNumbers();
    presenter.showColumn();
  }

  /**
   * Pairs with attachView in injectDependencies.
   */
  @Override protected void releaseResources() {
    presenter.detachView();
  }

  @Override protected String getBarColor() {
    return game.getPrimaryColor();
  }

  @Override protected int getMenuResId() {
    return R.menu.menu_selection_actions;
  }

  @Override protected String getLogoUrl() {
    return game.getLogoUrl();
  }

  /**
   * Cost rules are applied to the column first, so getCost reads the updated price. The save
   * button then shows two lines, an amount label and the euro-formatted price, both in the game's
   * primary color but with different styles and typefaces.
   */
  @Override public void addColumn(Column column, String colId, GameRules ruleSet) {
    BetCalculator.applyCostRules(this, colId, column, ruleSet);

    double finalPrice = column.getCost();

    summary.clear();
    summary
        .append(getString(R.string.amount),
            new TextAppearanceSpan(this, R.style.TextSpeciality),
            new ForegroundColorSpan(ViewUtils.parseColorOrDefault(game.getPrimaryColor())),
            new CustomTypefaceSpan(resourceProvider.getTypeface(R.font.font_semi_bold)))
        .append("\n")
        .append(FormatUtils.formatEuroDecimal(finalPrice),
            new TextAppearanceSpan(this, R.style.TextSubheading),
            new ForegroundColorSpan(ViewUtils.parseColorOrDefault(game.getPrimaryColor())),
            new CustomTypefaceSpan(resourceProvider.getTypeface(R.font.font_regular)));

    mSaveView.setText(summary);
  }

  @Override public void showError(String message) {
    // This activity acts as both the dialog's context and its button callback.
    DialogFactory.createConfirmDialog(this, this, message, 3, 0);
  }

  /**
   * Only stores the references. The adapters receive them in initViews, so this callback must
   * arrive first for the grids to be filled.
   */
  @Override public void setHighestNumbers(List<GameSelectionItem> numbers, List<GameSelectionItem> jokerNumbers) {
    this.numbers = numbers;
    this.jokerNumbers = jokerNumbers;
  }

  /**
   * Replaces both selections with the lists passed in, then asks the presenter to show the column
   * again.
   */
  @Override public void setNumbers(List<String> numbers, List<String> jokerNumbers) {
    updateSelections(numbers, jokerNumbers);
    presenter.showColumn();
  }

  /**
   * The parameters shadow the fields, hence this. on each field. Contents are replaced in place,
   * and setSelectionFromNumbers then sets the item flags from the strings. Each whole grid is
   * redrawn because any cell may have changed; for example, a main list of ["3","17"] leaves
   * exactly those two strings selected.
   */
  private void updateSelections(List<String> selectedNumbers, List<String> selectedJokerNumbers) {
    this.selectedNumbers.clear();
    this.selectedNumbers.addAll(selectedNumbers);
    JalveDorSelections.setSelectionFromNumbers(numbers, this.selectedNumbers);
    numbersAdapter.notifyDataSetChanged();

    this.selectedJokerNumbers.clear();
    this.selectedJokerNumbers.addAll(selectedJokerNumbers);
    JalveDorSelections.setSelectionFromNumbers(jokerNumbers, this.selectedJokerNumbers);
    jokerAdapter.notifyDataSetChanged();
  }

  @Override protected void onResume() {
    super.onResume();
    // The screen name is COUPON_PLAY_GAME_ followed by the name GameCodeNames gives for the game
    // id, and it is sent on every resume.
    AnalyticsLogger.trackScreenPlaceholder(this,
        String.format("COUPON_PLAY_GAME_%s", GameCodeNames.getNameForCode(game.getGameId())));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // Tints the first two menu items with the game's primary color; getItem throws if
    // menu_selection_actions has fewer than two items.
    menu.getItem(0).setIcon(ViewUtils.tintDrawable(this,
        ViewUtils.parseColorOrDefault(game.getPrimaryColor()),
        R.drawable.ic_quick_picks_grid));
    menu.getItem(1).setIcon(ViewUtils.tintDrawable(this,
        ViewUtils.parseColorOrDefault(game.getPrimaryColor()),
        R.drawable.ic_quick_picks_row));
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    // Grid quick pick passes false and row quick pick passes true; any other item is also reported
    // as handled.
    switch (item.getItemId()) {
      case R.id.menu_quick_picks_grid:
        presenter.quickPick(false);
        break;
      case R.id.menu_quick_picks_row:
        presenter.quickPick(true);
        break;
    }
    return true;
  }

  @Override public void onButtonClicked(MaterialDialog dialog, int which) {

  }
}
