/*
 * Shows kino winner statistics as a list of title and value rows, tinted with the current game's
 * colours. The screen is started through launch with a WinnerInfoItem extra, which handleIntent
 * passes to the injected presenter. The presenter is attached in injectDependencies and detached
 * in releaseResources. Loading starts at the end of initViews and again on the refresh menu item.
 * Results come back through showWinners, which builds the rows and hands them to the adapter;
 * errors and messages come back as dialogs.
 */
package gr.dorberen.ui.statistics.kino.wins;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameDataManager;
import app.jalvedor.GameNavigator;
import app.jalvedor.ViewUtils;

import app.dialog.ButtonChoiceCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.statistics.ItemWinsStatistics;
import gr.dorberen.data.model.remote.response.statistics.kino.WinnerInfoItem;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mvp.KinoWinsPresenter;
import mvp.KinoWinsView;

public class StatisticsKinoWinsActivity extends BaseActivity
  implements KinoWinsView,ButtonChoiceCallback {

    @BindView(R.id.container)
    ConstraintLayout mContainer;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  /**
   * Row buffer reused across loads; it is created in initViews and cleared on each showWinners
   * call.
   */
  private List items;
  private MaterialDialog dialog;
  private StatisticsKinoWinsAdapter adapter;

  @Inject
  KinoWinsPresenter presenter;

  @Inject
  GameDataManager gameRepository;

  private GameUI game;


  @Override
  protected void injectDependencies() {
    // The game looked up here by its fixed id is read later by getLogoUrl, getBarColor and
    // initViews, so this lookup has to happen before any of them run.
    presenter.attachView(this);
    game = gameRepository.findGame("1100");

  }

  @Override
  protected int getMenuResId() {
    return R.menu.menu_statistics_kino;
  }

  public static void launch(Activity activity, WinnerInfoItem info) {
    Intent intent = new Intent(activity, StatisticsKinoWinsActivity.class);
    // The extra key must match the one read back in handleIntent.
    intent.putExtra("KINO_WINNERS", info);
    activity.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_kino_winners;
  }

  @Override
  protected void handleIntent(Intent intent) {
    WinnerInfoItem info = intent.getParcelableExtra("KINO_WINNERS");
    presenter.setWinnerInfo(info);
  }

  @Override
  protected int getLogoPlaceholderRes() {
    return R.drawable.welcome_logo;
  }

  @Override
  protected String getTitleText() {
    return null;
  }

  @Override
  protected String getLogoUrl() {
    return game.getLogoUrl();
  }

  @Override
  protected String getBarColor() {
    return game.getPrimaryColor();
  }
  @Override
  protected void initViews() {

    mContainer.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));
    // When the game has no getJalveDor() settings, both the title colour and the row background
    // fall back to "#FFFFFF".
    String titleColor = game.getJalveDor() == null ? "#FFFFFF" : game.getJalveDor().getStatisticsPrimaryColor();

  String backgroundColor = game.getJalveDor() == null ? "#FFFFFF" : game.getJalveDor().getStatisticsSecondaryColor();

    adapter = new StatisticsKinoWinsAdapter();
    items = new ArrayList();


    mRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(this));
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setAdapter(adapter);

    DividerItemDecoration decoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
    decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_view_divider));
    mRecyclerView.addItemDecoration(decoration);

    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int height = displayMetrics.heightPixels;

    // each row is at least a sixth of the screen height
    int minHeight = height / 6;

    // Colours and minimum height must be set before any rows are created, because the adapter's
    // holders read them only once, in their constructor. For example, a 1920 pixel tall display
    // gives a minimum row height of 320.
    adapter.setMinHeight(minHeight);
    adapter.setColors(backgroundColor, titleColor);

    mTitleView.setTextColor(ViewUtils.parseColorOrDefault(titleColor));
    // Loading is started only after the adapter is attached, so results delivered through
    // showWinners have a list to fill.
    presenter.loadStatistics();
  }

  @Override
  public void showWinners(double bonusPrize, double firstPrize, String firstGender, String secondGender,
      double secondPrize, String thirdGender, int thirdCount, String fourthGender, String superPlus1,
      int superPlus1Numbers) {
    // Rows appear in a fixed order: bonus, first, count row, then numbers. A row is added only
    // when its amount or count is above zero.
    // A refresh brings all the rows again, so they replace the ones shown.
    items.clear();
    if (bonusPrize > 0) {
      ItemWinsStatistics item = new ItemWinsStatistics();
      item.setTitle(getString(R.string.square_5x1x70));
      item.setValue(FormatUtils.formatEuro(bonusPrize));
      items.add(item);
    }
    if (firstPrize > 0) {
      ItemWinsStatistics item1 = new ItemWinsStatistics();
      item1.setTitle(getString(R.string.square_5x14, firstGender, secondGender));
      item1.setValue(FormatUtils.formatEuro(firstPrize));
      items.add(item1);
    }
    // The count row needs both a positive count and a positive amount; with thirdCount 3 and
    // secondPrize 0, the row is skipped.
    if (thirdCount > 0 && secondPrize > 0) {
      ItemWinsStatistics item1 = new ItemWinsStatistics();
      item1.setTitle(getString(R.string.kino_wins_title_with_count, thirdGender, String.valueOf(thirdCount)));
      item1.setValue(FormatUtils.formatEuro(secondPrize));
      items.add(item1);
    }
    if (superPlus1Numbers > 0) {
      ItemWinsStatistics item1 = new ItemWinsStatistics();
      item1.setTitle(getString(R.string.kino_wins_title_numbers, fourthGender));
      // Only the first and last characters of superPlus1 go into the text; for "12" they are '1'
      // and '2', and a one-character string supplies the same character twice. superPlus1 must be
      // non-empty whenever superPlus1Numbers is above zero, or charAt throws.
      char  winnerCount1 = superPlus1.charAt(0);
      char  winnerCount2 = superPlus1.charAt(superPlus1.length() - 1);
      item1.setValue(getString(R.string.kino_winners, String.valueOf(superPlus1Numbers), winnerCount1, winnerCount2));
      items.add(item1);
    }
    showStatistics(items);
  }

  @Override
  public void showStatistics(List items) {
    adapter.setItems(items);
  }

  @Override
  public void showMessage(String tag) {
    DialogFactory.createConfirmDialog(this, this, tag, 3, 0);
  }

  @Override
  public void showError(int message, int tag) {
    // A new error dialog is created only when none is currently showing, so repeated errors do not
    // stack dialogs.
    if (dialog == null || !dialog.isShowing()) {
      dialog = DialogFactory.createErrorDialog(this, this, message, tag);
    }
  }

  @Override
  public void onButtonClicked(MaterialDialog dialog, int id) {
    // Only button id 4 has an action here; clicks with any other id are ignored.
    switch (id) {
      case 4:
        GameNavigator.openWifiSettings(this);
        break;
      }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.refresh:
        presenter.loadStatistics();
        break;
    }

    // Returns true for every menu item, not only the refresh item.
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The formatted screen name is "GAME_STATISTICS_KENO WINNERS".
    AnalyticsLogger.trackScreenPlaceholder(this, String.format("GAME_STATISTICS_%s","KENO WINNERS"));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void releaseResources() {
    // Pairs with the attachView call in injectDependencies.
    presenter.detachView();
  }

}
