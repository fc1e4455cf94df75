/*
 * Shows the Kino statistics pages in a ViewPager and collects the numbers, odd/even picks and
 * columns chosen on them into a coupon bar, from which a bet is placed. handleIntent loads the
 * game and creates the jalvedor through kinoController and reads gameUI, which initViews,
 * applyColors, loadLogo and getBarColor need, so it must run before them. The presenter reports
 * back through the TeldeRiaView callbacks. Statistics and bonus data are cached in fields and
 * posted on eventBus for the pages. Page clicks update the presenter, the shared selectionAdapter
 * and the per-page selection lists, then resize the bar through refreshCouponLayout and
 * resizeCouponBar. Pages are found by index in the fragment manager's list, which is one past the
 * pager position.
 */
package gr.dorberen.ui.statistics.kino;

import app.glide.GlideApp;
import app.glide.RxBus;
import app.dialog.ButtonChoiceCallback;
import app.kino.model.DrawData;
import app.kino.model.NumsBonusInfo;
import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.BetCalculator;
import app.jalvedor.JalveDorSelections;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameNavigator;
import app.jalvedor.TeldeRiaTabs;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;
import app.statistics.StatisticNumberListener;
import pager.PageChangeListener;
import adapters.ListAdapter;
import adapters.SpaceItemDecoration;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.binaryfork.spanny.Spanny;
import com.google.android.material.tabs.TabLayout;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.GameSelectionItem;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.kino.KinoSelectionsGameTypeAdapter;
import gr.dorberen.ui.statistics.adapter.SimpleCouponAdapter;
import gr.dorberen.ui.statistics.kino.columns.StatisticsKinoColumnsFragment;
import gr.dorberen.ui.statistics.kino.numbers.StatisticsKinoNumbersFragment;
import gr.dorberen.ui.statistics.kino.oddeven.StatisticsOddEvenFragment;
import gr.dorberen.ui.statistics.kino.wins.StatisticsKinoWinsActivity;
import gr.dorberen.utils.layout.NonScrollableGridLayoutManager;
import gr.dorberen.views.dashboard.DashboardTabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import teldeRia.TeldeRiaAdapter;
import teldeRia.TeldeRiaPresenter;
import teldeRia.TeldeRiaView;

public class StatisticsKinoActivity extends BaseActivity implements TeldeRiaView, StatisticNumberListener,
		ButtonChoiceCallback {

	private final int defaultSystem = 2;

	/**
	 * Presenter this view attaches to in injectDependencies and detaches from in releaseResources.
	 * It loads the game, keeps the jalvedor and side bets, checks selection limits and places the
	 * bet.
	 */
	TeldeRiaPresenter kinoController;
	/**
	 * Read here for "BALL_DIMENS", "TEXT_DIMENS" and "LANGUAGE", which size the coupon balls and
	 * set the coupon language.
	 */
	AppPreferences dimensions;
	/**
	 * Supplies the typefaces used in the title and save-button spans.
	 */
	TypefaceCache colorProvider;
	/**
	 * Carries DrawData and NumsBonusInfo to the statistics pages.
	 */
	RxBus eventBus;
	@BindView(R.id.show_date_title)
	TextView mKinoTitle;
	@BindView(R.id.kino_logo)
	ImageView mKinoLogo;
	@BindView(R.id.save_view)
	TextView mSaveBtn;
	@BindView(R.id.delete_view)
	ImageView mDeleteBtn;
	@BindView(R.id.coupon_bar)
	ConstraintLayout mCouponBarView;
	@BindView(R.id.all_container)
	ConstraintLayout mConstraintLayout;
	@BindView(R.id.selected_numbers_recycler)
	RecyclerView mCheckedStatisticsRecyclerView;
	@BindView(R.id.statistics_tabs)
	DashboardTabLayout mTabLayout;
	@BindView(R.id.pager)
	ViewPager mViewPager;
	@BindView(R.id.coupon_shadow)
	View couponShadowView;
	@BindView(R.id.selected_game_recycler)
	RecyclerView selectedGameRecycler;
	@BindView(R.id.selected_system_txt)
	TextView selectedSystemTxt;

	/**
	 * Grid for the coupon bar. resizeCouponBar changes its span count per page: 6 for numbers, 1
	 * for odd/even, 10 for columns.
	 */
	private NonScrollableGridLayoutManager checkedLayoutManager;
	/**
	 * Single adapter shared by all pages. onPageSelected swaps its items for the list of the page
	 * being shown.
	 */
	private SimpleCouponAdapter selectionAdapter;
	private KinoSelectionsGameTypeAdapter gameTypeAdapter;
	private TeldeRiaAdapter tabAdapter;

	/**
	 * Stays 0 until refreshCouponLayout first computes one row, so earlier resizes give the bar
	 * only its padding as height.
	 */
	private int ballDimens;
	private int itemSpacing;

	private GameUI gameUI;
	private int primaryColor;
	private int textColor;

	private Spanny titleText;
	private Spanny saveText;

	private MaterialDialog progressDialog;

	/**
	 * Game types set through showTabs. They are used by setupGameTypes, setGameType and the sort
	 * limit in onNumberSelected.
	 */
	private List gameTypes;
	private List tabPages = new ArrayList();

	/**
	 * Checked items of each page, kept across page changes so the coupon bar can show them again
	 * when that page returns.
	 */
	private List selectedNumbers = new ArrayList();
	private List selectedColumns = new ArrayList();
	private List selectedOddEven = new ArrayList();

	/**
	 * Row count from the last refreshCouponLayout call. onDeleteCouponClick sets it to 0.
	 */
	private double previousColumnCount = 1.0;
	/**
	 * Either "NO_GAME_TYPE" or the largest selected game-type number as a string, as set in
	 * onGameTypeToggled or setGameType.
	 */
	private String selectedGameType;

	private AnimatorListenerAdapter showListener;
	private AnimatorListenerAdapter hideListener;

	/**
	 * ChangeBounds animates the coupon recycler's size and position each time resizeCouponBar
	 * swaps its layout params.
	 */
	private Transition couponTransition = new androidx.transition.ChangeBounds();

	/**
	 * The statistics last posted to the pages, posted again for each page that opens after them.
	 */
	private DrawData drawData;
	/**
	 * Bonus numbers last posted by showNumbers, posted again to pages whose views are created
	 * later.
	 */
	private NumsBonusInfo numsBonusInfo;

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, StatisticsKinoActivity.class));
	}

	/**
	 * Callers receive RESULT_OK only when onSaveCouponClick places the bet, under request code
	 * 299.
	 */
	public static void startForResult(Activity activity) {
		activity.startActivityForResult(new Intent(activity, StatisticsKinoActivity.class),
				299);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_statistics_kino;
	}

	@Override
	protected int getLogoPlaceholderRes() {
		return 0;
	}

	@Override
	protected int getMenuResId() {
		return 0;
	}

	@Override
	protected String getLogoUrl() {
		return null;
	}

	/**
	 * gameUI is null until handleIntent has run.
	 */
	@Override
	protected String getBarColor() {
		return gameUI.getPrimaryColor();
	}

	@Override
	protected String getTitleText() {
		return null;
	}

	/**
	 * Attaching here routes every presenter callback below to this activity.
	 */
	@Override
	protected void injectDependencies() {
		kinoController.attachView(this);
	}

	/**
	 * The order of these calls matters: the game is loaded and the jalvedor created before gameUI
	 * is read from the presenter.
	 */
	@Override
	protected void handleIntent(Intent intent) {
		kinoController.createSideBets();
		kinoController.loadGame("1100");
		kinoController.createJalvedor("NO_COLUMN");
		gameUI = kinoController.getGameUI();
		kinoController.notifyMaxSelectionsReached();
	}

	/**
	 * Order matters here. createAnimators must run before performClick, because the click animates
	 * with showListener. The two Spanny objects must exist before updateTitle uses titleText.
	 * tabPages must be set before its size sets the offscreen limit and setupTabs uses it.
	 */
	@Override
	protected void initViews() {
		applyColors();
		loadLogo();
		setupGameTypes();
		createAnimators();
		// The click is handled by onSystemClicked, which flips the selected state of the system
		// text and fades the game-type grid in or out.
		selectedSystemTxt.performClick();
		saveText = new Spanny();
		titleText = new Spanny();
		updateTitle();
		kinoController.loadStatistics(false);
		kinoController.loadExtendedStatistics(false);
		// Statistics requests go out before the pager exists. Their results are cached in drawData
		// and numsBonusInfo so that the lifecycle callback below can hand them to pages created
		// later.
		tabPages = TeldeRiaTabs.createKinoTabs();
		// The pages are made when the pager is first laid out, perhaps after the statistics came:
		// they take them once every page made so far has its view, where they show them.
		getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
			@Override
			public void onFragmentViewCreated(FragmentManager fm, Fragment page, View v, Bundle savedInstanceState) {
				// Only fragments whose container is the pager are checked, so other fragments in
				// the manager do not delay the post. With recursive set to false, child fragments
				// of the pages are not reported.
				for (Fragment other : fm.getFragments()) {
					if (other.getId() == R.id.pager && other.getView() == null) return;
				}
				if (drawData != null) eventBus.post(drawData);
				if (numsBonusInfo != null) eventBus.post(numsBonusInfo);
			}
		}, false);
		tabAdapter = new TeldeRiaAdapter(getSupportFragmentManager());
		mViewPager.setAdapter(tabAdapter);
		mViewPager.setPageMargin((int) getResources().getDimension(R.dimen.statistics_page_margin));
		// With n pages and a limit of n-1, every page stays created. The fixed index lookups into
		// getFragments elsewhere rely on this.
		mViewPager.setOffscreenPageLimit(this.tabPages.size() - 1);
		PageChangeListener pageListener = new PageChangeListener(this);
		mViewPager.addOnPageChangeListener(pageListener);
		selectionAdapter = new SimpleCouponAdapter();
		selectionAdapter.setComparator(kinoController.getNumberComparator());
		// Six spans match the numbers page, which shows first. resizeCouponBar resets the count
		// per page.
		checkedLayoutManager = new NonScrollableGridLayoutManager(this, 6);
		checkedLayoutManager.setScrollEnabled(false);
		checkedLayoutManager.setAutoMeasureEnabled(true);
		mCheckedStatisticsRecyclerView.setHasFixedSize(true);
		mCheckedStatisticsRecyclerView.setLayoutManager(checkedLayoutManager);
		itemSpacing = ViewUtils.dpToPx(this, 2);
		mCheckedStatisticsRecyclerView.addItemDecoration(new SpaceItemDecoration(itemSpacing));
		mCheckedStatisticsRecyclerView.setAdapter(selectionAdapter);
		selectionAdapter.setGame(gameUI);
		selectionAdapter.setLanguage(this.dimensions.getString("LANGUAGE"));
		mTabLayout.setupWithViewPager(mViewPager);
		setupTabs(this.tabPages);
		kinoController.updateTotals();
		// With zero rows the bar gets only its padding as height, at 60% width with six spans.
		resizeCouponBar(0, 0);
	}

	/**
	 * Works out how many rows the coupon bar needs and resizes it. Mode 0 is the numbers page;
	 * other modes always use a single row. Example: 7 items over 6 columns gives 7/6 ≈ 1.17, which
	 * is rounded up to 2 rows.
	 */
	private void refreshCouponLayout(int numColumns, int mode) {
		int itemCount = this.selectionAdapter.getItemCount();
		// rows needed for the selected items, rounded up
		int result = (int) ((double) itemCount / (double) numColumns);
		if (((double) itemCount / (double) numColumns) > result) {
			++result;
		}
		if (mode == 0) {
			numColumns = result;
		} else {
			numColumns = 1;
		}

		// On the first single-row layout, the ball size is loaded from preferences and the bar is
		// resized at once with it. The bar is then resized again below.
		if (numColumns == 1 && this.ballDimens == 0) {
			this.ballDimens = this.dimensions.getInt("BALL_DIMENS");
			this.resizeCouponBar(numColumns, mode);
		}

		// Whichever branch runs, the bar is resized with the computed row count and mode. The
		// comparison only decides which path is taken.
		double n = (double) numColumns;
		if (n <= this.previousColumnCount || numColumns > 2) {
			if (n < this.previousColumnCount || numColumns > 2) {
				if (numColumns <= 2) {
					this.resizeCouponBar(numColumns, mode);
				} else {
					this.resizeCouponBar(numColumns, mode);
				}
			} else {
				this.resizeCouponBar(numColumns, mode);
			}
		} else {
			this.resizeCouponBar(numColumns, mode);
		}

		this.previousColumnCount = n;
		// Scrolling to the last item keeps the newest selection in view.
		if (itemCount > 0) {
			this.mCheckedStatisticsRecyclerView.smoothScrollToPosition(itemCount - 1);
		}

	}

	/**
	 * Builds a two-line title: the bold statistics label, then the "updated" label followed by the
	 * device clock at the moment of the call, formatted as dd/MM/yyyy, HH:mm. The refresh button
	 * only calls this, so refreshing changes the shown time, not the data.
	 */
	public void updateTitle() {
		titleText.clear();
		titleText.append(getString(R.string.statistics_kino), new TextAppearanceSpan(this, R.style.TextViewBold17), new ForegroundColorSpan(textColor),
				new CustomTypefaceSpan(colorProvider.getTypeface(R.font.font_title_bold))).append("\n").append(getString(R.string.statistics_kino_updated), new CustomTypefaceSpan(colorProvider
						.getTypeface(R.font.font_regular)),
				new TextAppearanceSpan(this, R.style.SaveAmountTextStyle), new ForegroundColorSpan(textColor)).append(" ").append(FormatUtils.formatDate("dd/MM/yyyy, HH:mm", Calendar.getInstance().getTimeInMillis()),
						new TextAppearanceSpan(this, R.style.TextViewBold15), new CustomTypefaceSpan(colorProvider.getTypeface(R.font.font_semi_bold)),
						new ForegroundColorSpan(textColor));
		mKinoTitle.setText(titleText);
	}

	/**
	 * If either list is null, the result is ignored and the earlier drawData is kept for later
	 * pages.
	 */
	@Override
	public void showStatistics(ArrayList winningNumbers, ArrayList totalNumbers, long drawId, long drawTime, long
			countdown) {
		if (winningNumbers != null && totalNumbers != null) {
			drawData = new DrawData(winningNumbers, totalNumbers, drawId, drawTime, countdown);
			eventBus.post(drawData);
		}
	}

	/**
	 * Colours come from the game's statistics settings. The delete and save buttons take the
	 * secondary colour as background and the primary colour for their icon or text. textColor is
	 * kept for updateTitle.
	 */
	private void applyColors() {
		int transparent = ContextCompat.getColor(this, R.color.badge_count_circle);
		this.primaryColor = ViewUtils.parseColorOrDefault(gameUI.getJalveDor().getStatisticsPrimaryColor());
		this.textColor = ViewUtils.parseColorOrDefault(gameUI.getJalveDor().getStatisticsTextColor());
		int secondaryColor = ViewUtils.parseColorOrDefault(gameUI.getJalveDor().getStatisticsSecondaryColor());
		getWindow().getDecorView().setBackgroundColor(transparent);
		mDeleteBtn.setBackgroundColor(secondaryColor);
		mDeleteBtn.setImageDrawable(ViewUtils.tintDrawable(this, primaryColor, R.drawable.ic_delete));
		mSaveBtn.setBackgroundColor(secondaryColor);
		mSaveBtn.setTextColor(primaryColor);
		mCouponBarView.setBackgroundColor(transparent);
		selectedGameRecycler.setBackgroundColor(transparent);
		mCheckedStatisticsRecyclerView.setBackgroundColor(transparent);
	}

	/**
	 * The remote logo loads first. On error, the local drawable is looked up by the name gameUI
	 * gives.
	 */
	private void loadLogo() {
		GlideApp.with(this)
				.load(gameUI.getLogoUrl())
				.error(getResources().getIdentifier(gameUI.getLogoLocal(), "drawable", getPackageName()))
				.into(mKinoLogo);
	}

	/**
	 * Refresh only restamps the title. The payouts button opens the wins screen with the
	 * presenter's first winner.
	 */
	@OnClick({R.id.refresh_btn, R.id.show_payouts_btn, R.id.back_btn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_btn:
				finish();
				break;
			case R.id.refresh_btn:
				updateTitle();
				break;
			case R.id.show_payouts_btn:
				StatisticsKinoWinsActivity.launch(this, kinoController.getFirstWinner());
				break;
			default:
		}
	}

	/**
	 * Position 1 hides the coupon bar. Any other position reads the page at fragment index
	 * position + 1 and adds its checked items, without duplicates, to that page's list. That list
	 * then becomes the coupon content. Only the numbers page shows the game-type grid and system
	 * text.
	 */
	public void onPageSelected(int position) {
		if (position == 1) {
			AnalyticsLogger.trackScreenView(this, "GAME_STATISTICS_BONUS");
			AnalyticsLogger.logEvent(this, "PLAY_GAME", "STATISTICS_KENO_BONUS");
			mCouponBarView.setVisibility(View.INVISIBLE);
		} else {
			mCouponBarView.setVisibility(View.VISIBLE);
			Fragment viewPage = getSupportFragmentManager().getFragments().get(position + 1);
			if (viewPage instanceof StatisticsKinoNumbersFragment) {
				selectedGameRecycler.setVisibility(View.VISIBLE);
				selectedSystemTxt.setVisibility(View.VISIBLE);
			} else {
				selectedGameRecycler.setVisibility(View.GONE);
				selectedSystemTxt.setVisibility(View.GONE);
			}

			Iterator iterator;
			StatisticNumber number;
			if (viewPage instanceof StatisticsKinoNumbersFragment) {
				iterator = ((StatisticsKinoNumbersFragment) viewPage).adapter.getItems().iterator();
				while (iterator.hasNext()) {
					number = (StatisticNumber) iterator.next();
					if (number.isChecked() && !selectedNumbers.contains(number)) {
						selectedNumbers.add(number);
					}
				}
			} else if (viewPage instanceof StatisticsKinoColumnsFragment) {
				iterator = ((StatisticsKinoColumnsFragment) viewPage).adapter.getItems().iterator();
				while (iterator.hasNext()) {
					number = (StatisticNumber) iterator.next();
					if (number.isChecked() && !selectedColumns.contains(number)) {
						selectedColumns.add(number);
					}
				}
			} else if (viewPage instanceof StatisticsOddEvenFragment) {
				iterator = ((StatisticsOddEvenFragment) viewPage).adapter.getItems().iterator();
				while (true) {
					if (!iterator.hasNext()) {
						break;
					}
					number = (StatisticNumber) iterator.next();
					if (number.isChecked() && !selectedOddEven.contains(number)) {
						selectedOddEven.add(number);
					}
				}
			}

			// For positions 2 and 3, refreshCouponLayout uses a single row whatever column count
			// is passed, so only the mode (2 or 3) changes the bar's width and span count.
			if (position == 0) {
				AnalyticsLogger.trackScreenView(this, "GAME_STATISTICS_KENO");
				AnalyticsLogger.logEvent(this, "PLAY_GAME", "STATISTICS_KENO");
				selectionAdapter.setItems(selectedNumbers);
				refreshCouponLayout(6, 0);
			} else if (position == 2) {
				AnalyticsLogger.trackScreenView(this, "GAME_STATISTICS_ODDS_EVENS");
				AnalyticsLogger.logEvent(this, "PLAY_GAME", "STATISTICS_ODDS_EVENS");
				selectionAdapter.setItems(selectedOddEven);
				refreshCouponLayout(1, 2);
			} else if (position == 3) {
				AnalyticsLogger.trackScreenView(this, "GAME_STATISTICS_COLUMNS");
				AnalyticsLogger.logEvent(this, "PLAY_GAME", "STATISTICS_COLUMNS");
				selectionAdapter.setItems(selectedColumns);
				refreshCouponLayout(5, 3);
			}
		}

	}

	/**
	 * Handles a tap on the numbers page. Below the presenter's limit, the tap flips the check. At
	 * the limit, a checked number can only be unchecked and an unchecked one stays unchecked. The
	 * presenter is told of the tap either way, and the page item is redrawn.
	 */
	@Override
	public void onNumberSelected(StatisticNumber number, int position) {
		selectionAdapter.setBallStyle(dimensions.getInt("BALL_DIMENS"),
				dimensions.getFloat("TEXT_DIMENS"));
		if (selectionAdapter.getItems().size() < kinoController.getMaxSelections()) {
			number.setChecked(!number.isChecked());
		} else if (number.isChecked()) {
			number.setChecked(false);
		}

		kinoController.addNumber(position, number.getNumber());
		kinoController.updateTotals();
		((StatisticsKinoNumbersFragment) getSupportFragmentManager().getFragments()
				.get(1)).adapter.notifyItemChanged(position);
		// Checked numbers reach selectedNumbers only when onPageSelected next gathers them.
		// Removing them here keeps setItems from bringing an unchecked number back.
		if (number.isChecked()) {
			selectionAdapter.addItem(number);
		} else {
			// Removing the last number also resets the jalvedor and clears the grid. The early
			// return skips the sort and the second refresh.
			if (selectionAdapter.getItemCount() == 1) {
				selectionAdapter.removeItem(number);
				selectedNumbers.remove(number);
				((StatisticsKinoNumbersFragment) getSupportFragmentManager().getFragments().get(1)).adapter.clearSelections();
				kinoController.resetJalvedor();
				kinoController.updateTotals();
				refreshCouponLayout(6, 0);
				return;
			}

			selectionAdapter.removeItem(number);
			selectedNumbers.remove(number);
		}

		// Items are re-sorted only while there are fewer of them than game types. At or above that
		// count they keep the order in which they were added.
		if (selectionAdapter.getItemCount() < gameTypes.size()) {
			selectionAdapter.sortItems();
		}
		refreshCouponLayout(6, 0);
	}

	/**
	 * Handles a tap on the odd/even page, which is found at index tabPages.size() - 1. The check
	 * limit works as in onNumberSelected. The page marks the tapped position and dismisses its
	 * snackbar. The coupon holds at most one parity pick: with one item "odd" present, a newly
	 * checked "even" removes "odd" and is added in its place.
	 */
	@Override
	public void onNumberClicked(StatisticNumber number, int position) {
		selectionAdapter.setBallStyle(dimensions.getInt("BALL_DIMENS"),
				dimensions.getFloat("TEXT_DIMENS"));
		if (selectionAdapter.getItems().size() < kinoController.getMaxOddEvenSelections()) {
			number.setChecked(!number.isChecked());
		} else if (number.isChecked()) {
			number.setChecked(false);
		}

		kinoController.selectOddEven(number.getParity(), position);
		StatisticsOddEvenFragment currentFragment =
				(StatisticsOddEvenFragment) this.getSupportFragmentManager().getFragments().
				get(this.tabPages.size() - 1);
		currentFragment.adapter.selectPosition(position);
		currentFragment.snackbar.dismiss();
		// When the single present item already has the tapped parity, nothing is added, so the
		// coupon keeps that one entry.
		if (number.isChecked()) {
			if (selectionAdapter.getItemCount() == 1) {
				if (!((StatisticNumber) selectionAdapter.getItems()
						.get(0)).getParity().equalsIgnoreCase(number.getParity())) {
					selectedOddEven.remove(selectionAdapter.getItems().get(0));
					selectionAdapter.removeAt(0, false);
					selectionAdapter.addItem(number);
					selectionAdapter.sortItems();
				}
			} else {
				selectionAdapter.addItem(number);
				selectionAdapter.sortItems();
			}
		} else {
			// When unchecking with one item left, that item leaves the list. If its parity differs
			// from the tapped number, the tapped number replaces it in the adapter.
			selectedOddEven.remove(number);
			if (selectionAdapter.getItemCount() == 1) {
				selectedOddEven.remove(selectionAdapter.getItems().get(0));
				if (((StatisticNumber) selectionAdapter.getItems()
						.get(0)).getParity().equalsIgnoreCase(number.getParity())) {
					selectionAdapter.removeAt(0, false);
				} else {
					selectionAdapter.removeAt(0, false);
					selectionAdapter.addItem(number);
				}
			} else {
				selectionAdapter.removeItem(number);
			}
			selectionAdapter.sortItems();
		}
		refreshCouponLayout(1, 2);
	}

	/**
	 * Handles a tap on the columns page, which is found at index tabPages.size(). The check limit
	 * works as in onNumberSelected, and the presenter toggles the column by its number as a
	 * string.
	 */
	public void onColumnClicked(StatisticNumber number, int position) {
		selectionAdapter.setBallStyle(dimensions.getInt("BALL_DIMENS"),
				dimensions.getFloat("TEXT_DIMENS"));
		if (selectionAdapter.getItems().size() < kinoController.getMaxColumnSelections()) {
			number.setChecked(!number.isChecked());
		} else if (number.isChecked()) {
			number.setChecked(false);
		}

		kinoController.toggleColumn(String.valueOf(number.getNumber()));
		((StatisticsKinoColumnsFragment) getSupportFragmentManager().getFragments()
				.get(this.tabPages.size())).adapter.notifyItemChanged(position);
		if (number.isChecked()) {
			selectionAdapter.addItem(number);
			selectionAdapter.sortItems();
		} else {
			// Removing the last column also unchecks the whole page and clears the presenter's
			// side bets before the totals are updated.
			if (selectionAdapter.getItemCount() == 1) {
				selectionAdapter.removeItem(number);
				selectedColumns.remove(number);
				((StatisticsKinoColumnsFragment) getSupportFragmentManager().getFragments()
						.get(this.tabPages.size())).adapter.uncheckAll();
				kinoController.clearSideBets();
				kinoController.updateTotals();
			} else {
				selectionAdapter.removeItem(number);
				selectedColumns.remove(number);
				selectionAdapter.sortItems();
			}
		}
		refreshCouponLayout(5, 3);

	}

	/**
	 * Only choice 4 is acted on: it opens the device's Wi-Fi settings.
	 */
	@Override
	public void onButtonClicked(MaterialDialog dialog, int which) {
		if (which == 4) {
			GameNavigator.openWifiSettings(this);
		}
	}

	@Override
	public void showGameType(String betGameType, ArrayList selectedSystemNums) {
		setGameType(betGameType, selectedSystemNums);
	}

	/**
	 * Bonus repeats and delays are read from the presenter at this moment and bundled with the
	 * numbers. A null list is ignored.
	 */
	@Override
	public void showNumbers(ArrayList numbers, boolean hasError) {
		if (numbers != null) {
			numsBonusInfo = new NumsBonusInfo(numbers, kinoController.getBonusRepeats(),
					kinoController.getBonusDelays());
			eventBus.post(numsBonusInfo);
		}
	}

	@Override
	public void showTabs(List types) {
		gameTypes = types;
	}

	/**
	 * Three error codes map to localised messages. Any other text is shown in the dialog as it is.
	 */
	@Override
	public void showError(String message) {
		if ("MAX_COLUMNS".equalsIgnoreCase(message)) {
			DialogFactory.createConfirmDialog(this, this, getString(R.string.max_columns),
					3, 0);
		} else if ("MAX_SIDEBETS_ODDEVEN".equalsIgnoreCase(message)) {
			DialogFactory.createConfirmDialog(this, this, getString(R.string.error_max_sidebets_oddeven),
					3, 0);
		} else if ("MAX_SIDEBETS_COLUMNS".equalsIgnoreCase(message)) {
			DialogFactory.createConfirmDialog(this, this, getString(R.string.error_max_sidebets_columns)
					, 3, 0);
		} else {
			DialogFactory.createConfirmDialog(this, this, message, 3, 0);
		}


	}

	/**
	 * Resets every page and the presenter together. The coupon, the numbers grid and the columns
	 * page are cleared. The odd/even page loses its selection, its selected position is set to -1,
	 * and its parity snackbar shows again. The three selection lists are emptied, then the
	 * jalvedor, side bets and totals are reset.
	 */
	private void clearSelections() {
		selectionAdapter.clear();
		((StatisticsKinoNumbersFragment) getSupportFragmentManager().getFragments().get(1))
				.adapter.clearSelections();
		((StatisticsOddEvenFragment) getSupportFragmentManager().getFragments()
				.get(this.tabPages.size() - 1)).adapter.clearSelection();
		((StatisticsOddEvenFragment) getSupportFragmentManager().getFragments()
				.get(this.tabPages.size() - 1)).adapter.selectedPosition = -1;
		((StatisticsOddEvenFragment) getSupportFragmentManager().getFragments()
				.get(this.tabPages.size() - 1)).showParitySnackbar();
		((StatisticsKinoColumnsFragment) getSupportFragmentManager().getFragments()
				.get(this.tabPages.size())).adapter.uncheckAll();
		selectedNumbers.clear();
		selectedColumns.clear();
		selectedOddEven.clear();
		kinoController.resetJalvedor();
		kinoController.clearSideBets();
		kinoController.updateTotals();
	}

	/**
	 * A new dialog is created only when none exists or the previous one has closed, so repeated
	 * limit hits do not stack dialogs.
	 */
	@Override
	public void showSelectedNumber(int numSelected, int maxNumbers) {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogFactory.createErrorDialog(this, this, numSelected, maxNumbers);
		}

	}

	/**
	 * Cost rules are applied to the column first. The save button then shows the column's cost
	 * added to the presenter's total. For example, 2.00 plus 3.50 shows 5.50, formatted by
	 * formatEuroDecimal under the cost label.
	 */
	@Override
	public void addColumn(Column column, String gameType, GameRules rules) {
		BetCalculator.applyCostRules(this, gameType, column, rules);
		double totalAmount = column.getCost() + kinoController.getTotalAmount();
		saveText.clear();
		saveText.append(getString(R.string.place_bet_cost), new TextAppearanceSpan(this, R.style.SaveLabelTextStyle), new ForegroundColorSpan(primaryColor),
				new CustomTypefaceSpan(colorProvider.getTypeface(R.font.font_semi_bold))).append("\n").append(FormatUtils.formatEuroDecimal(totalAmount),
						new TextAppearanceSpan(this, R.style.SaveAmountTextStyle), new ForegroundColorSpan(primaryColor), new CustomTypefaceSpan(colorProvider.getTypeface(R.font.font_regular)));
		mSaveBtn.setText(saveText);
	}

	@OnClick(R.id.delete_view)
	public void onDeleteCouponClick() {
		// When the jalvedor is already empty, nothing is cleared and the bar keeps its size.
		if (!kinoController.isJalvedorEmpty()) {
			// The bar shrinks to padding height, and the row history is reset before all
			// selections are cleared.
			resizeCouponBar(0, 0);
			previousColumnCount = 0;
			clearSelections();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A screen view is logged on every resume, not only the first.
		AnalyticsLogger.trackScreenView(this, String.format("STATISTICS_PLAY_GAME_%s", "KENO"));
	}

	@OnClick(R.id.save_view)
	public void onSaveCouponClick() {
		// When placeBet returns false, the screen stays open and no result is set.
		if (kinoController.placeBet()) {
			setResult(RESULT_OK);
			finish();
		}

	}

	/**
	 * Showing the grid fades it and the shadow in over 150 ms, with showListener making both
	 * visible when the fade starts. Hiding fades both out, and hideListener sets both to GONE when
	 * the fade ends. Only the grid's animation carries a listener, and that listener acts on both
	 * views.
	 */
	@OnClick(R.id.selected_system_txt)
	public void onSystemClicked() {
		selectedSystemTxt.setSelected(!selectedSystemTxt.isSelected());
		if (selectedSystemTxt.isSelected()) {
			selectedGameRecycler.animate()
					.alpha(1.0F)
					.setDuration(150).setListener(showListener);
			couponShadowView.animate()
					.alpha(1.0F).setDuration(150);
		} else {
			selectedGameRecycler.animate()
					.alpha(0.0F).setDuration(150).setListener(hideListener);
			couponShadowView.animate()
					.alpha(0.0F).setDuration(150);
		}
	}

	/**
	 * Height covers at most two rows: ballDimens × rows + itemSpacing × rows + vertical padding.
	 * Example: 40 px balls, 4 px spacing and 3 rows give min(3, 2) = 2 rows, so 80 + 8 = 88 px
	 * plus padding. The transition must begin before the params change so the change is animated.
	 */
	private void resizeCouponBar(int columns, int settings) {
		TransitionManager.beginDelayedTransition(mConstraintLayout, couponTransition);
		ConstraintLayout.LayoutParams lpCouponRecycler = new ConstraintLayout.LayoutParams
				(this.mCheckedStatisticsRecyclerView.getLayoutParams());
		int height = Math.min(columns, 2) * this.itemSpacing;
		lpCouponRecycler.height = this.ballDimens * Math.min(columns, 2) + height + this
				.mCheckedStatisticsRecyclerView.getPaddingTop() + this.mCheckedStatisticsRecyclerView
				.getPaddingBottom();
		switch (settings) {
			case 2:
				lpCouponRecycler.matchConstraintPercentWidth = 0.1F;
				this.checkedLayoutManager.setSpanCount(1);
				break;
			case 3:
				lpCouponRecycler.matchConstraintPercentWidth = 0.95F;
				this.checkedLayoutManager.setSpanCount(10);
				break;
			default:
				lpCouponRecycler.matchConstraintPercentWidth = 0.6F;
				this.checkedLayoutManager.setSpanCount(6);
		}
		// A value of 0 is ConstraintLayout's parent id, so the recycler is centred horizontally
		// and anchored above the save button.
		lpCouponRecycler.startToStart = 0;
		lpCouponRecycler.endToEnd = 0;
		lpCouponRecycler.bottomToTop = this.mSaveBtn.getId();
		lpCouponRecycler.bottomMargin = ViewUtils.dpToPx(this, 8);
		lpCouponRecycler.verticalBias = 0.5F;

		// validate resolves the constraint fields set above before the params are applied to the
		// view.
		lpCouponRecycler.validate();
		this.mCheckedStatisticsRecyclerView.setLayoutParams(lpCouponRecycler);
	}

	/**
	 * After the adapter receives the tab list, each TabLayout tab gets its custom view. The state
	 * colours are applied to that view's parent, using the colour string resource the adapter
	 * gives for that index.
	 */
	public void setupTabs(List statisticsTabs) {
		this.tabAdapter.setTabs(statisticsTabs);

		for (int index = 0; index < this.mTabLayout.getTabCount(); ++index) {
			TabLayout.Tab tab = this.mTabLayout.getTabAt(index);
			if (tab != null) {
				tab.setCustomView(this.tabAdapter.createTabView(this, index));
				if (tab.getCustomView() != null) {
					ViewUtils.applyStateColors((View) tab.getCustomView().getParent(), this
							.getResources()
							.getString(this.tabAdapter.getTabColor(index)));
				}
			}
		}
	}

	/**
	 * The show listener makes the views visible at the start so the fade-in can be seen. The hide
	 * listener removes them at the end so the fade-out finishes first.
	 */
	private void createAnimators() {
		this.showListener = new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				StatisticsKinoActivity.this.couponShadowView.setVisibility(View.VISIBLE);
				selectedGameRecycler.setVisibility(View.VISIBLE);
				super.onAnimationStart(animation);
			}
		};
		this.hideListener = new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				StatisticsKinoActivity.this.couponShadowView.setVisibility(View.GONE);
				selectedGameRecycler.setVisibility(View.GONE);
				super.onAnimationEnd(animation);
			}
		};
	}

	@Override
	protected void releaseResources() {
		kinoController.detachView();

	}

	/**
	 * Game-type grid of six non-scrolling spans. One list is captured by the click lambda and
	 * reused on every toggle to carry the system numbers.
	 */
	private void setupGameTypes() {
		gameTypeAdapter = new KinoSelectionsGameTypeAdapter();
		NonScrollableGridLayoutManager manager = new NonScrollableGridLayoutManager(this, 6);
		manager.setScrollEnabled(false);
		selectedGameRecycler.setHasFixedSize(true);
		selectedGameRecycler.setLayoutManager(manager);
		selectedGameRecycler.addItemDecoration(new SpaceItemDecoration(ViewUtils.dpToPx(this, 2)));
		gameTypeAdapter.setBallDimens(dimensions.getInt("BALL_DIMENS"),
				dimensions.getFloat("TEXT_DIMENS"));
		gameTypeAdapter.setGameUi(gameUI);
		selectedGameRecycler.setAdapter(gameTypeAdapter);
		gameTypeAdapter.setItems(gameTypes);
		selectedGameType = "NO_GAME_TYPE";
		final ArrayList numbers = new ArrayList();
		this.gameTypeAdapter.setOnItemClickListener(
				(view, adapter, item, position) -> onGameTypeToggled(numbers, view, adapter,
						(GameSelectionItem) item, position));
	}

	/**
	 * Flips the tapped item, then sets the game type from the adapter's selected numbers. The
	 * largest number becomes the game type and the rest become system numbers: for selected 3, 5
	 * and 8, the game type is "8" and the system numbers are ["3", "5"]. A single selection leaves
	 * the system list empty, and no selection gives "NO_GAME_TYPE". The result goes to the
	 * presenter.
	 */
	private void onGameTypeToggled(ArrayList numbers,
	                               View view,
	                               ListAdapter adapter,
	                               GameSelectionItem item,
	                               int position) {
		item.setSelection(!item.isSelection());
		numbers.clear();
		if (gameTypeAdapter.getSelectedNumbers().size() > 1) {
			selectedGameType = ((Integer) Collections.max(gameTypeAdapter.getSelectedNumbers()))
					.toString();
			final Iterator iterator = gameTypeAdapter.getSelectedNumbers().iterator();

			while (iterator.hasNext()) {
				Integer number = (Integer) iterator.next();
				if (!number.toString().equals(selectedGameType)) {
					numbers.add(number.toString());
				}
			}
		} else if (gameTypeAdapter.getSelectedNumbers().size() == 1) {
			selectedGameType = ((Integer) gameTypeAdapter.getSelectedNumbers()
					.get(0)).toString();
		} else {
			selectedGameType = "NO_GAME_TYPE";
		}

		kinoController.setGameTypeAndSystem(selectedGameType, numbers);
		this.gameTypeAdapter.notifyItemChanged(position);
	}

	/**
	 * Applies a game type and system numbers reported by the presenter. selectOnly runs before
	 * selectNumbers, and the whole grid is then redrawn.
	 */
	private void setGameType(String gameType, ArrayList systemNums) {
		selectedGameType = gameType;
		JalveDorSelections.selectOnly(gameTypes, gameType);
		JalveDorSelections.selectNumbers(gameTypes, systemNums);
		gameTypeAdapter.notifyDataSetChanged();
	}
}
