/*
 * Lets the user build or edit one Kino column: pick game-type balls, pick numbers, choose a
 * multiplier on a seek bar and toggle two extras, with each change forwarded to a ColumnPresenter.
 * handleIntent asks the presenter to load the game and the column named by the COLUMN_ID extra,
 * then keeps its GameUI. initViews themes the screen, builds both ball grids and then asks the
 * presenter for multipliers and any stored column. The presenter answers through the ColumnView
 * callbacks, which fill the lists and texts this class renders. Delete clears the selection, and
 * save closes the screen only when the presenter's submit succeeds.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.kino;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.BetCalculator;
import app.jalvedor.JalveDorSelections;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import app.dialog.ButtonChoiceCallback;

import jalvedor.view.ColumnView;
import jalvedor.view.ColumnPresenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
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
import gr.dorberen.ui.seek.internal.DiscreteSeekBar;
import gr.dorberen.utils.layout.NonScrollableGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapters.ListAdapter;
import adapters.SpaceItemDecoration;

/**
 * Also listens to the seek bar, the bonus check box and the error dialog's buttons; the C2W check
 * box gets its own lambda so the two boxes reach different presenter setters.
 */
public class KinoSelectionsActivity extends BaseActivity
    implements ColumnView, DiscreteSeekBar.OnProgressChangeListener,
    CompoundButton.OnCheckedChangeListener, ButtonChoiceCallback {
  @BindView(R.id.change_game_title)
  TextView mChangeGameTitle;
  @BindView(R.id.change_game_recycler)
  RecyclerView mChangeGameRecycler;
  @BindView(R.id.change_number_title)
  TextView mChangeNumberTitle;
  @BindView(R.id.change_number_recycler)
  RecyclerView mChangeNumberRecycler;
  @BindView(R.id.kino_bonus_image)
  ImageView mKinoBonusImage;
  @BindView(R.id.kino_bonus_label)
  TextView mKinoBonusLabel;
  @BindView(R.id.kino_bonus_view)
  View mKinoBonusView;
  @BindView(R.id.kino_bonus_check_box)
  AppCompatCheckBox mKinoBonusCheckBox;
  @BindView(R.id.kino_c2w_image)
  ImageView mKinoC2WImage;
  @BindView(R.id.kino_c2w_label)
  TextView mKinoC2WLabel;
  @BindView(R.id.kino_c2w_check_box)
  AppCompatCheckBox mKinoC2WCheckBox;
  @BindView(R.id.multiplier_view)
  TextView mMultiplierView;
  @BindView(R.id.seek_bar)
  DiscreteSeekBar mSeekBar;
  @BindView(R.id.delete_view)
  ImageView mDeleteView;
  @BindView(R.id.save_view)
  TextView mSaveView;

  /**
   * Not assigned in this class; it must be set before injectDependencies runs, because that
   * attaches this view to it.
   */
  ColumnPresenter presenter;
  /**
   * Supplies the ball size (BALL_DIMENS, used as pixel width and height) and the text size
   * (TEXT_DIMENS, applied in pixels) for both grids.
   */
  AppPreferences dimens;
  /**
   * Source of the fonts for the two lines of the save button text.
   */
  TypefaceCache resourceHelper;

  private KinoSelectionsGameTypeAdapter gameTypeAdapter;
  /**
   * Game type last sent to the presenter; NO_GAME_TYPE marks that no game-type ball is selected.
   */
  private String selectedGameType;
  private KinoSelectionsNumberAdapter numberAdapter;
  /**
   * Numbers picked in the number grid, in tap order, holding the String values from
   * GameSelectionItem.getNumber; its size is checked against presenter.getMaxSelections.
   */
  private List selectedNumbers;
  /**
   * gameTypes and numbers are set only by showSelectionRange and handed to the adapters in the
   * setup methods, so showSelectionRange must run before initViews.
   */
  private List gameTypes;
  private List numbers;
  private GameUI gameUi;
  /**
   * multiplierText and saveText are kept and cleared and refilled on each update rather than
   * replaced.
   */
  private Spanny multiplierText;
  /**
   * Multiplier values in seek-bar order; a seek-bar position is an index into this list.
   */
  private List multipliers;
  private Spanny saveText;

  /**
   * Opens the screen for the given column; handleIntent reads the id back from the COLUMN_ID
   * extra.
   */
  public static void start(Activity activity, String columnId) {
    Intent intent = new Intent(activity, KinoSelectionsActivity.class);
    intent.putExtra("COLUMN_ID", columnId);
    activity.startActivity(intent);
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
    return R.menu.menu_selections;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_kino_selections;
  }

  /**
   * gameUi is set in handleIntent, so this getter and the two after it only work once that has
   * run.
   */
  @Override
  protected String getLogoUrl() {
    return gameUi.getLogoUrl();
  }

  @Override
  protected String getBarColor() {
    return gameUi.getPrimaryColor();
  }

  @Override
  protected int getLogoPlaceholderRes() {
    // Looks a drawable up by the name GameUI gives; getIdentifier returns 0 when no drawable has
    // that name.
    return getResources().getIdentifier(gameUi.getLogoLocal(), "drawable", getPackageName());
  }

  @Override
  protected void handleIntent(Intent intent) {
    // The game is loaded with a fixed argument before the column, and getGameUI is read only after
    // both loads.
    presenter.loadGame("1100");
    String str = "COLUMN_ID";
    String columnId = intent.getStringExtra(str);
    // A missing extra becomes the NO_COLUMN marker instead of null.
    presenter.loadColumn(columnId != null ? columnId : "NO_COLUMN");
    gameUi = presenter.getGameUI();
    presenter.showLimits();
  }

  @Override
  protected void initViews() {
    // Theming comes first; applyTheme and both setup methods read gameUi, so handleIntent must
    // already have run.
    applyTheme();

    multiplierText = new Spanny();
    saveText = new Spanny();

    ViewUtils.styleSeekBar(mSeekBar, Color.WHITE);
    mSeekBar.setOnProgressChangeListener(this);
    mKinoBonusCheckBox.setOnCheckedChangeListener(this);
    mKinoC2WCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onC2WChanged(buttonView, isChecked));
    setupGameTypeList();
    setupNumberList();

    // The grids, listeners and seek bar are wired before these presenter calls, so any callback
    // they lead to, such as showColumn, finds the adapters in place.
    presenter.updateMultipliers();
    presenter.refreshIfHasColumn();
    presenter.notifyChanged();
  }

  private void applyTheme() {
    getWindow().getDecorView().setBackgroundColor(
        androidx.core.content.ContextCompat.getColor(this, R.color.badge_count_circle));

    // Delete and save share the background of the result ball typed default, and the delete icon
    // is tinted with the secondary color.
    mDeleteView.setBackgroundColor(gameUi.getResultBallColor("default"));
    mDeleteView.setImageDrawable(
        ViewUtils.tintDrawable(
            this,
            ViewUtils.parseColorOrDefault(gameUi.getSecondaryColor()),
            R.drawable.ic_delete));

    mSaveView.setBackgroundColor(gameUi.getResultBallColor("default"));

    mKinoBonusView.setBackgroundColor(
        ViewUtils.scaleAlpha(
            ViewUtils.parseColorOrDefault(gameUi.getSecondaryColor()), 0.1F));
    mKinoBonusImage.setImageDrawable(
        ViewUtils.tintDrawableFromColorRes(
            this,
            R.color.kino_bonus_icon,
            R.drawable.ic_kino_bonus));
  }

  private void setupGameTypeList() {
    gameTypeAdapter = new KinoSelectionsGameTypeAdapter();

    // Six balls per row with scrolling off; row1Items is then reused to hold the 2dp item spacing
    // in pixels.
    int row1Items = 6;
    boolean canScrollVertically = false;
    NonScrollableGridLayoutManager layoutManager = new NonScrollableGridLayoutManager(this, row1Items);
    layoutManager.setScrollEnabled(canScrollVertically);

    mChangeGameRecycler.setHasFixedSize(true);
    mChangeGameRecycler.setLayoutManager(layoutManager);
    row1Items = ViewUtils.dpToPx(this, 2);
    mChangeGameRecycler.addItemDecoration(new SpaceItemDecoration(row1Items));
    // Sizes and GameUI are set before setAdapter and setItems because each ViewHolder reads them
    // in its constructor.
    gameTypeAdapter.setBallDimens(dimens.getInt("BALL_DIMENS"), dimens.getFloat("TEXT_DIMENS"));
    gameTypeAdapter.setGameUi(gameUi);
    mChangeGameRecycler.setAdapter(gameTypeAdapter);

    gameTypeAdapter.setItems(gameTypes);

    selectedGameType = "NO_GAME_TYPE";
    // One list is created here and captured by the click lambda, so each toggle clears and refills
    // the same object before passing it to the presenter.
    ArrayList arrayList = new ArrayList();

    gameTypeAdapter.setOnItemClickListener((view, adapter, item, position) -> toggleGameType(arrayList, view, adapter, (GameSelectionItem) item, position));
  }

  /**
   * Flips the tapped ball, then derives the game type from all selected balls after the flip.
   * Example: with 3, 5 and 8 selected, selectedGameType is 8 and the presenter gets [3, 5]; with
   * only 5 selected it is 5 with an empty list; with none it is NO_GAME_TYPE.
   */
  private void toggleGameType(
      ArrayList arrayList,
      View view,
      ListAdapter listAdapter,
      GameSelectionItem gameSelectionItem,
      int position) {
    boolean wasSelected = gameSelectionItem.isSelection();
    boolean newState = !wasSelected;
    gameSelectionItem.setSelection(newState);
    arrayList.clear();

    // The highest selected number becomes the game type, the other selected numbers are passed alongside it.
    int selectedSize = gameTypeAdapter.getSelectedNumbers().size();
    if (selectedSize > 1) {
      selectedGameType = Collections.max(gameTypeAdapter.getSelectedNumbers()).toString();

      // The comparison uses the String form, so every selected number equal to the maximum is left
      // out of the extra list.
      for (Integer selectedNumber : (ArrayList<Integer>) gameTypeAdapter.getSelectedNumbers()) {
        if (!selectedNumber.toString().equals(selectedGameType)) {
          arrayList.add(selectedNumber.toString());
        }
      }
    } else if (selectedSize == 1) {
      selectedGameType = gameTypeAdapter.getSelectedNumbers().get(0).toString();
    } else {
      selectedGameType = "NO_GAME_TYPE";
    }

    presenter.setGameTypeAndSystem(selectedGameType, arrayList);
    // Only the tapped ball is redrawn; the other balls' flags did not change.
    gameTypeAdapter.notifyItemChanged(position);
  }

  private void setupNumberList() {
    numberAdapter = new KinoSelectionsNumberAdapter();
    // Ten balls per row, no scrolling and 2dp spacing, in the same setup order as the game-type
    // grid.
    int row1Items = 10;
    boolean isVerticalScrollable = false;
    NonScrollableGridLayoutManager layoutManager = new NonScrollableGridLayoutManager(this, row1Items);
    layoutManager.setScrollEnabled(isVerticalScrollable);

    mChangeNumberRecycler.setHasFixedSize(true);
    mChangeNumberRecycler.setLayoutManager(layoutManager);
    row1Items = ViewUtils.dpToPx(this, 2);
    mChangeNumberRecycler.addItemDecoration(new SpaceItemDecoration(row1Items));
    numberAdapter.setBallDimens(dimens.getInt("BALL_DIMENS"), dimens.getFloat("TEXT_DIMENS"));
    numberAdapter.setGameUi(gameUi);
    mChangeNumberRecycler.setAdapter(numberAdapter);

    numberAdapter.setItems(numbers);
    // Starts empty; showColumn may refill it from a stored column.
    selectedNumbers = new ArrayList();

    numberAdapter.setOnItemClickListener((view, adapter, item, position) -> toggleNumber(view, adapter, (GameSelectionItem) item, position));
  }

  /**
   * An unselected ball is added only while fewer than getMaxSelections numbers are picked, and a
   * picked ball is removed. Example: with a maximum of 12 and 12 picked, tapping a new ball
   * changes nothing but still rebinds it. On adding, the index sent is the number's place in tap
   * order, the last one.
   */
  private void toggleNumber(View view, ListAdapter listAdapter, GameSelectionItem gameSelectionItem, int position) {
    if (!gameSelectionItem.isSelection() && (selectedNumbers.size() < presenter.getMaxSelections())) {
      selectedNumbers.add(gameSelectionItem.getNumber());
      gameSelectionItem.setSelection(true);
      presenter.addNumber(
          selectedNumbers.indexOf(gameSelectionItem.getNumber()),
          gameSelectionItem.getNumber());
    } else if (selectedNumbers.contains(gameSelectionItem.getNumber())) {
      // getNumber returns a String, so remove takes the object overload and drops that value, not
      // a position.
      selectedNumbers.remove(gameSelectionItem.getNumber());
      gameSelectionItem.setSelection(false);
      presenter.addNumber(
          selectedNumbers.indexOf(gameSelectionItem.getNumber()),
          gameSelectionItem.getNumber());
    }

    numberAdapter.notifyItemChanged(position);
  }

  private void onC2WChanged(CompoundButton compoundButton, boolean isChecked) {
    presenter.setKinoC2W(isChecked);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // Tints the first menu item's icon with the play-details color, so the menu must hold at least
    // one item.
    menu.getItem(0).setIcon(
        ViewUtils.tintDrawable(
            this,
            ViewUtils.parseColorOrDefault(gameUi.getJalveDor().getPlayGameDetailsColor()),
            R.drawable.ic_refresh));
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The screen name is formatted from a fixed KENO string, giving COUPON_PLAY_GAME_KENO.
    AnalyticsLogger.trackScreenPlaceholder(
        this,
        String.format("COUPON_PLAY_GAME_%s", "KENO"));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_refresh) {
      presenter.recalculate();
    }
    // True is returned for every item, refresh or not.
    return true;
  }

  @Override
  public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
  }

  @Override
  public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean byTouch) {
    // value is the seek-bar position, mapped back to a multiplier through the list from
    // showMultipliers; showMultiplier then hands that multiplier to the presenter.
    showMultiplier((Integer) multipliers.get(value));
  }

  @Override
  public void showError(String message) {
    // This activity is the dialog's button callback and onButtonClicked does nothing, so the
    // dialog only informs.
    DialogFactory.createConfirmDialog(this, this, message, 3, 0);
  }

  @OnClick({R.id.delete_view, R.id.save_view})
  public void onViewClicked(View view) {
    int id = view.getId();
    // Delete clears the presenter's selection; save closes the screen only when submit returns
    // true, so a refused submit keeps the picks on screen.
    if (id != R.id.delete_view) {
      if (id == R.id.save_view) {
        if (presenter.submit()) {
          finish();
        }
      }
    } else {
      presenter.clearSelection();
    }
  }

  /**
   * Restores a stored column into every control. The multiplier text is set before the seek bar
   * moves to that multiplier's index, and setChecked on each box fires its change listener when
   * the state changes, which passes the restored bonus and C2W values back to the presenter.
   */
  @Override
  public void showColumn(List numbers, String gameId, ArrayList gameTypeNumbers, boolean bonus, boolean c2w, int multiplier) {
    showMultiplier(multiplier);
    mSeekBar.setProgress(multipliers.indexOf(multiplier));
    applyGameTypeSelection(gameId, gameTypeNumbers);
    applyNumberSelection(numbers);
    setBonusChecked(bonus);
    setC2WChecked(c2w);
  }

  private void applyGameTypeSelection(String gameId, ArrayList gameTypeNumbers) {
    selectedGameType = gameId;
    // Selection flags are set from the game id first and then from the extra numbers, after which
    // the whole game-type grid is redrawn.
    JalveDorSelections.selectOnly(gameTypes, gameId);
    JalveDorSelections.selectNumbers(gameTypes, gameTypeNumbers);
    gameTypeAdapter.notifyDataSetChanged();
  }

  private void applyNumberSelection(List numbers) {
    // Cleared and refilled in place, so the limit check in toggleNumber counts the restored
    // numbers.
    selectedNumbers.clear();
    selectedNumbers.addAll(numbers);
    JalveDorSelections.setSelectionFromNumbers(this.numbers, selectedNumbers);
    numberAdapter.notifyDataSetChanged();
  }

  private void setBonusChecked(boolean checked) {
    mKinoBonusCheckBox.setChecked(checked);
  }

  private void setC2WChecked(boolean checked) {
    mKinoC2WCheckBox.setChecked(checked);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    presenter.setKinoBonus(isChecked);
  }

  /**
   * Builds the label and the value with the label in white and the value in the consecutive-draw
   * text color, then records the value with the presenter, so every caller also updates the
   * presenter's multiplier.
   */
  private void showMultiplier(int val) {
    String str;
    multiplierText.clear();

    str = getString(R.string.kino_multiplier_label);
    Spanny spanny = new Spanny();
    ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.WHITE);
    spanny.append(str, whiteSpan).append(" ");
    String valStr = String.valueOf(val);
    ForegroundColorSpan keyColorSpan = new ForegroundColorSpan(gameUi.getConsecutiveDrawTextColor());
    spanny.append(valStr, keyColorSpan);

    multiplierText.append(spanny);
    mMultiplierView.setText(multiplierText);

    presenter.setMultiplier(val);
  }

  /**
   * Seek-bar positions run from 0 to size minus 1 and index the list. Example: multipliers [1, 2,
   * 3, 5] with value 3 give a max of 3 and a progress of 2.
   */
  @Override
  public void showMultipliers(List multipliers, int value) {
    this.multipliers = multipliers;
    showMultiplier(value);
    mSeekBar.setMax(multipliers.size() - 1);
    mSeekBar.setProgress(multipliers.indexOf(value));
  }

  @Override
  public void showSelectionRange(List gameTypes, List numbers) {
    this.gameTypes = gameTypes;
    this.numbers = numbers;
  }

  @Override
  public void addColumn(Column column, String gameId, GameRules gameRules) {
    // The cost rules set the column's cost before it is read. The save button then shows two
    // lines: the cost label in semibold and the euro amount in regular type, both in the secondary
    // color.
    BetCalculator.applyCostRules(this, gameId, column, gameRules);
    double cost = column.getCost();

    Spanny spanny = new Spanny();
    spanny.clear();

    String currentStr = getString(R.string.save_cost_label);
    TextAppearanceSpan ts_layout = new TextAppearanceSpan(this, R.style.SaveLabelTextStyle);
    int secondaryColor = ViewUtils.parseColorOrDefault(gameUi.getSecondaryColor());
    ForegroundColorSpan secondaryColorSpan = new ForegroundColorSpan(secondaryColor);
    Typeface typeface = resourceHelper.getTypeface(R.font.font_semi_bold);
    CustomTypefaceSpan titleSpanny = new CustomTypefaceSpan(typeface);

    spanny.append(currentStr, ts_layout, secondaryColorSpan, titleSpanny).append("\n");

    String formatEuroDecimal = FormatUtils.formatEuroDecimal(cost);
    TextAppearanceSpan ts_layout2 = new TextAppearanceSpan(this, R.style.SaveAmountTextStyle);

    int secondaryColor2 = ViewUtils.parseColorOrDefault(gameUi.getSecondaryColor());
    ForegroundColorSpan secondaryColorSpan2 = new ForegroundColorSpan(secondaryColor2);
    Typeface typeface2 = resourceHelper.getTypeface(R.font.font_regular);
    CustomTypefaceSpan costSpanny = new CustomTypefaceSpan(typeface2);

    spanny.append(formatEuroDecimal, ts_layout2, secondaryColorSpan2, costSpanny);

    // saveText is cleared before the new text goes in, so the button never shows an older cost.
    saveText.clear();
    saveText.append(spanny);
    mSaveView.setText(saveText);
  }

  @Override
  public void onButtonClicked(MaterialDialog dialog, int whichButton) {
  }
}
