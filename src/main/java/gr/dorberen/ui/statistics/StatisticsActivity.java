/*
 * Shows per-number statistics for one game as bars, either occurrences or delays, and lets the
 * user tap numbers to build a coupon column in a bottom bar that shows its cost and can be saved.
 * handleIntent reads GAME_ID and fetches the game from the presenter; initViews then styles the
 * screen, builds both lists and asks the presenter to load statistics. The presenter answers
 * through showNumbers, showDateRange, addColumn, showError and showMessage. A tap flows through
 * onNumberClick, toggleNumber, selectNumber and updateCouponLayout. statisticsMode and
 * sortDirection together pick the comparator used for every re-sort.
 */
package gr.dorberen.ui.statistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.AutoTransition;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.binaryfork.spanny.Spanny;
import com.github.florent37.viewanimator.ViewAnimator;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.BetCalculator;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameNavigator;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;
import app.dialog.ButtonChoiceCallback;
import app.game.catalog.GameCodeNames;
import app.statistics.StatisticsPresenter;
import app.statistics.StatisticsView;
import adapters.ListAdapter;
import adapters.SpaceItemDecoration;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.ui.statistics.adapter.BaseStatisticCouponAdapter;
import gr.dorberen.ui.statistics.adapter.FixedSlotCouponAdapter;
import gr.dorberen.ui.statistics.adapter.SimpleCouponAdapter;
import gr.dorberen.ui.statistics.adapter.StatisticsAdapter;
import gr.dorberen.ui.statistics.adapter.StatisticsCouponSuper3Adapter;
import gr.dorberen.utils.layout.NonScrollableGridLayoutManager;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseActivity implements StatisticsView, ButtonChoiceCallback{

     /**
      * Loads statistics, keeps the coupon column and supplies comparators; it is attached in
      * injectDependencies and detached in releaseResources.
      */
     StatisticsPresenter presenter;
     /**
      * Read with the keys "BALL_DIMENS" and "TEXT_DIMENS" to size the balls in both the statistics
      * list and the coupon list.
      */
     AppPreferences dimens;
     /**
      * Supplies the typefaces wrapped in CustomTypefaceSpan for the title and cost texts.
      */
     TypefaceCache fonts;

    @BindView(R.id.constraintLayout)
     ConstraintLayout mConstraintLayout;
    @BindView(R.id.statisticsTitle)
     TextView mStatisticsTitle;
    @BindView(R.id.statisticsRecyclerView)
     RecyclerView mStatisticsRecyclerView;
    @BindView(R.id.couponBarView)
     View mCouponBarView;
    @BindView(R.id.selectedRecyclerView)
     RecyclerView mSelectedRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
     SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.deleteBtn)
     ImageView mDeleteBtn;
    @BindView(R.id.shortBtn)
     ImageView mSortBtn;
    @BindView(R.id.occurrencesSelectedView)
     ImageView mOccurrencesSelectedView;
    @BindView(R.id.delaysSelectedView)
     ImageView mDelaysSelectedView;
    @BindView(R.id.check_delays)
     TextView checkDelays;
    @BindView(R.id.check_occurrences)
     TextView checkOccurrences;
    @BindView(R.id.saveBtn)
     TextView mSaveBtn;


    /**
     * Caps the coupon's visible height in rows; past this count the coupon grid scrolls instead of
     * growing.
     */
    private final int maxVisibleRows = 5;

    private GameUI game;
    private String gameId;
    private MaterialDialog dialog;

    /**
     * Picked per game in setupCouponRecycler: the Super3 adapter for "2100", the fixed-slot
     * adapter for "2101", the simple adapter otherwise.
     */
    private BaseStatisticCouponAdapter couponAdapter;
    private StatisticsAdapter statisticsAdapter;

    /**
     * Built in setupTransitions and run by animateCouponBar whenever the coupon bar is shown or
     * hidden.
     */
    private TransitionSet couponBarTransition = new TransitionSet();
    /**
     * Run by updateCouponHeight so only a change in the coupon list's size animates, not its
     * balls.
     */
    private Transition selectedRowsTransition = new AutoTransition();

    // 1 = occurrences, -1 = delays
    private int statisticsMode = 1;
    // 1 = descending, -1 = ascending
    private int sortDirection = 1;
    /**
     * Max values from the last load, kept so switching tabs can rescale the bars without
     * reloading.
     */
    private long occurrencesValue, delaysValue;
    /**
     * Balls per coupon row and span count of the coupon grid; updateColumnCount sets it to 3, 7 or
     * 6.
     */
    private int columnCount = 6;
    /**
     * Stays 0 until measured on the first tap that leaves the coupon with one row; every later
     * height is computed from it.
     */
    private int ballHeight;
    private int itemSpacing;
    /**
     * Row count applied last time, compared in updateCouponLayout to decide whether the height
     * must change.
     */
    private double lastRowCount = 1.0;
    /**
     * True while the coupon bar transition runs; onNumberClick drops taps during that time.
     */
    private boolean transitionRunning = false;

    private Spanny costText;
    private Spanny titleText;
    /**
     * Header entries placed at the start of the main and bonus lists; initViews gives both number
     * -1, with type -1 and 1.
     */
    private StatisticNumber firstHeaderNumber;
    private StatisticNumber secondHeaderNumber;

    private String primaryColor;
    private String secondaryColor;
    private int defaultBallColor;
    private int defaultBallTextColor;
    private int specialBallColor;
    private int specialBallTextColor;
    private String textColor;



    /**
     * INTERFACE METHODS
     */
    @Override
    public void showDateRange(long fromDate, long toDate) {
        // titleText is reused across calls, so it is cleared first; otherwise each date update
        // would be appended to the old text.
        titleText.clear();
        // Builds a bold heading, a small label and then "from - to"; a timestamp of 0 or less
        // renders as an empty string, leaving only " - " visible.
        titleText
                .append(getString(R.string.top), new TextAppearanceSpan(this, R.style.TextViewBold17), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorLight)), new CustomTypefaceSpan(fonts.getTypeface(R.font.titillium_bold))).append("\n")
                .append(getString(R.string.selected_days), new TextAppearanceSpan(this, R.style.TextViewRegular12), new CustomTypefaceSpan(fonts.getTypeface(R.font.titillium_regular)),  new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorLight))).append(" ")
                .append((fromDate > 0) ? FormatUtils.formatTimestamp(fromDate, "dd/MM/yyyy, HH:mm") : "", new TextAppearanceSpan(this, R.style.TextViewBold15), new CustomTypefaceSpan(fonts.getTypeface(R.font.titillium_semibold)), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorLight)))
                .append(" - ", new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorLight)))
                .append((toDate > 0) ? FormatUtils.formatTimestamp(toDate, "dd/MM/yyyy, HH:mm") : "", new CustomTypefaceSpan(fonts.getTypeface(R.font.titillium_semibold)), new TextAppearanceSpan(this, R.style.TextViewBold15), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorLight)));
        mStatisticsTitle.setText(titleText);
    }

    @Override
    public void showError(String s) {
        // The key "MAX_COLUMNS" is replaced by its localized warning; any other string is shown as
        // received.
        DialogFactory.createConfirmDialog(this, this, "MAX_COLUMNS".equalsIgnoreCase(s) ? getString(R.string.warning_max_columns) : s, 3, 0);
    }

    @Override
    public void showMessage(int title, int body) {
        // Keeps to one custom dialog at a time: a new one is created only if none exists or the
        // previous one is no longer showing.
        if (dialog == null || !dialog.isShowing())
            dialog = DialogFactory.createCustomDialog(this, this, title, body);
    }

    @Override
    public void showNumbers(List numbers, List bonusNumbers, long occurrencesValue, long delaysValue, boolean isRefreshing) {
        // Stops the swipe spinner for both normal and forced loads.
        mSwipeRefreshLayout.setRefreshing(false);
        this.occurrencesValue = occurrencesValue;
        this.delaysValue = delaysValue;

        // The bars are scaled to the max value of the current mode, e.g. the delays max while the
        // delays tab is active.
        showNumbers(numbers, bonusNumbers, statisticsMode == 1 ? occurrencesValue : delaysValue);
        // After a forced reload the statistics list holds new items, so the numbers already on the
        // coupon are checked again by matching values.
        if (isRefreshing) {
            restoreCheckedNumbers();
        }
    }

    /**
     * Bottom Bar
     */
    @Override
    public void addColumn(Column column, String gameId, GameRules rules) {
        // Cost rules are applied to the column before its cost is read, so the displayed amount
        // reflects them.
        BetCalculator.applyCostRules(this, gameId, column, rules);
        double cost = column.getCost();

        costText.clear();

        Spanny spanny = new Spanny(getString(R.string.cost), new TextAppearanceSpan(this, R.style.TextViewBold12), new ForegroundColorSpan(ViewUtils.parseColorOrDefault(primaryColor)), new CustomTypefaceSpan(fonts.getTypeface(R.font.titillium_semibold)));
        spanny.append("\n");

        // Two lines in the game's primary color: the cost label, then the amount formatted as
        // euros with decimals.
        costText = spanny.append(FormatUtils.formatEuroDecimal(cost), new TextAppearanceSpan(this, R.style.TextViewRegular12), new ForegroundColorSpan(ViewUtils.parseColorOrDefault(primaryColor)), new CustomTypefaceSpan(fonts.getTypeface(R.font.titillium_regular)));
        mSaveBtn.setText(costText);
    }

    @Override
    public void onButtonClicked(MaterialDialog dialog, int which) {
        // Only button id 4 acts, opening the Wi-Fi settings; any other choice just lets the dialog
        // close.
        if (which == 4) {
            GameNavigator.openWifiSettings(this);
        }
    }

    /**
     * Click Listeners...
     */
    @OnClick(R.id.deleteBtn)
    public void onDeleteCouponClick() {
        // Empties the coupon, hides the bar, unchecks all numbers and resets the presenter's
        // column.
        clearCoupon();
        presenter.clearJalvedor();
    }

    @OnClick(R.id.saveBtn)
    public void onChangeSaveCoupon() {
        // The screen closes with RESULT_OK only when the presenter reports the column as saved;
        // otherwise it stays open.
        if(presenter.saveColumn()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.check_delays)
    public void onChangeDelaysClick() {
        // Tapping the tab that is already active does nothing.
        if(statisticsMode != -1) {
            checkDelays.setBackgroundColor(ContextCompat.getColor(this, R.color.textColorLight));
            checkDelays.setTextColor(Color.WHITE);

            setModeIndicator(true);

            checkOccurrences.setBackgroundColor(ContextCompat.getColor(this, R.color.popup_bg_color));
            checkOccurrences.setTextColor(ContextCompat.getColor(this, R.color.textColorLight));

            // The adapter is switched to the delays scale and type before statisticsMode changes;
            // refreshAdapter then builds the comparator from the new mode.
            statisticsAdapter.setMaxValue(delaysValue);
            statisticsAdapter.setStatisticType(-1);

            statisticsMode = -1;
            refreshAdapter();
        }
    }

    @OnClick(R.id.check_occurrences)
    public void onChangeOccurrencesClick() {
        // Mirror of the delays handler, restoring the occurrences scale, type 1 and indicator.
        if(statisticsMode != 1) {
            checkOccurrences.setBackgroundColor(ContextCompat.getColor(this, R.color.textColorLight));
            checkOccurrences.setTextColor(Color.WHITE);

            setModeIndicator(false);

            checkDelays.setBackgroundColor(ContextCompat.getColor(this, R.color.popup_bg_color));
            checkDelays.setTextColor(ContextCompat.getColor(this, R.color.textColorLight));

            statisticsAdapter.setMaxValue(occurrencesValue);
            statisticsAdapter.setStatisticType(1);
            statisticsMode = 1;

            refreshAdapter();
        }
    }

    @OnClick(R.id.shortBtn)
    public void onShortClick() {
        // Toggles between descending (1, arrow at 0°) and ascending (-1, arrow at -180°); the list
        // re-sorts only when the 500 ms rotation stops.
        int rotationAngle = 0;
        if(sortDirection == 1) {
            sortDirection = -1;
            rotationAngle = -180;
        } else {
            sortDirection = 1;
        }
        ViewAnimator.animate(mSortBtn).duration(500L).rotation(rotationAngle).onStop(StatisticsActivity.this::refreshAdapter).start();
    }

    /**
     * Activity Methods
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refresh) {
            // Forces a reload like swipe-to-refresh, but without turning the spinner on first.
            presenter.loadStatistics(gameId, true);
        }
        // Every menu item counts as handled, including ones other than refresh.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.statistics;
    }

    @Override
    protected String getBarColor() {
        // Needs game, so it is only valid after handleIntent has run.
        return game.getPrimaryColor();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.simpledraw;
    }

    @Override
    protected String getLogoUrl() {
        return game.getLogoUrl();
    }

    @Override
    protected int getLogoPlaceholderRes() {
        // Looks up the placeholder drawable by its name at runtime; getIdentifier returns 0 when
        // no drawable has that name.
        return getResources().getIdentifier(game.getLogoLocal(), "drawable", getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // gameId is null when the extra is missing; setGame is then skipped, but initColumn and
        // getGameUI still run.
        gameId = intent.getStringExtra("GAME_ID");

        if(gameId != null) {
            presenter.setGame(gameId);
        }
        presenter.initColumn("NO_COLUMN");
        this.game = presenter.getGameUI();
    }

    @Override
    protected void initViews() {
        // applyColors reads game, and costText and titleText must exist before the presenter's
        // callbacks write into them.
        setupTransitions();
        applyColors();

        costText = new Spanny();
        titleText = new Spanny();

        // Must run before setupCouponRecycler, which uses columnCount as the grid span.
        updateColumnCount();

        firstHeaderNumber = new StatisticNumber();
        secondHeaderNumber = new StatisticNumber();

        // showNumbers removes these objects by equals before reinserting them, so each list ends
        // up with one header even when the same list comes back.
        firstHeaderNumber.setTypeNumber(-1);
        firstHeaderNumber.setNumber(-1);

        secondHeaderNumber.setTypeNumber(1);
        secondHeaderNumber.setNumber(-1);

        // Only game "5104" gets header titles, and onNumberClick ignores taps on items with a
        // title.
        if ("5104".equalsIgnoreCase(gameId)) {
            firstHeaderNumber.setTitle(getString(R.string.ticket_first));
            secondHeaderNumber.setTitle(getString(R.string.ticket_second));
        }

        statisticsAdapter = new StatisticsAdapter();
        // Starts at direction 1 and mode 1: occurrences, descending.
        statisticsAdapter.setComparator(presenter.numberComparator(sortDirection, statisticsMode));
        statisticsAdapter.setBallStyle(dimens.getInt("BALL_DIMENS"), dimens.getFloat("TEXT_DIMENS"));

        mStatisticsRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(this));
        // Read back from the RecyclerView to get a typed reference for the adapter.
        LinearLayoutWrapperManager manager = (LinearLayoutWrapperManager) mStatisticsRecyclerView.getLayoutManager();

        statisticsAdapter.setLayoutManager(manager);

        // Change animations are off and set to 0 ms, so notifyItemChanged after a tap redraws a
        // ball at once without a crossfade.
        mStatisticsRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mStatisticsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mStatisticsRecyclerView.getItemAnimator().setChangeDuration(0);
        mStatisticsRecyclerView.setAdapter(statisticsAdapter);
        statisticsAdapter.setBallColors(defaultBallColor, defaultBallTextColor, specialBallColor, specialBallTextColor);

        // The coupon grid manager is captured by the click handler so updateCouponLayout can turn
        // scrolling on and off.
        NonScrollableGridLayoutManager couponManager = setupCouponRecycler();
        statisticsAdapter.setOnItemClickListener((view, holder, item, position) -> onNumberClick(couponManager, view, holder, (StatisticNumber) item, position));
        mStatisticsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Bars are turned off on each load or re-sort and come back on the first scroll
                // state change.
                statisticsAdapter.setBarsEnabled(true);
            }
        });

        // A swipe goes through refresh(), which turns the spinner on before the forced reload.
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        mSwipeRefreshLayout.setColorSchemeColors(ViewUtils.parseColorOrDefault(primaryColor));

        // The first load is not forced; openJalvedor follows so the presenter's column is ready
        // for taps.
        presenter.loadStatistics(gameId, false);

        presenter.openJalvedor();
    }

    private NonScrollableGridLayoutManager setupCouponRecycler() {
        // "2100" and the default adapter get the presenter's default comparator; the "2101"
        // fixed-slot adapter gets none.
        if("2100".equals(gameId)) {
            StatisticsCouponSuper3Adapter super3Adapter = new StatisticsCouponSuper3Adapter();
            couponAdapter = super3Adapter;
            super3Adapter.setComparator(presenter.defaultComparator());
        } else if ("2101".equals(gameId)) {
            couponAdapter = new FixedSlotCouponAdapter();
        } else {
            couponAdapter = new SimpleCouponAdapter();
            ((SimpleCouponAdapter) couponAdapter).setComparator(presenter.defaultComparator());
        }

        // Scrolling starts disabled; updateCouponLayout enables it once the rows exceed
        // maxVisibleRows.
        NonScrollableGridLayoutManager manager = new NonScrollableGridLayoutManager(this, columnCount);

        manager.setScrollEnabled(false);

        mSelectedRecyclerView.setHasFixedSize(true);

        // The 2 dp spacing is stored even for "2100", whose decoration uses 0, because
        // updateCouponHeight still adds it to the height and width.
        itemSpacing = ViewUtils.dpToPx(this, 2);
        mSelectedRecyclerView.addItemDecoration(new SpaceItemDecoration("2100".equals(gameId) ? 0 : itemSpacing));

        ((SimpleItemAnimator) mSelectedRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mSelectedRecyclerView.getItemAnimator().setChangeDuration(0);

        // "2100" wraps and centers the coupon and drops its item animator; "2101" takes 80% of the
        // width; other games keep the layout's width.
        if("2100".equals(gameId)){
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)mSelectedRecyclerView.getLayoutParams();

            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            params.horizontalBias = 0.5f;
            params.validate();
            mSelectedRecyclerView.setItemAnimator(null);
        } else if ("2101".equals(gameId)){
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)mSelectedRecyclerView.getLayoutParams();

            params.matchConstraintPercentWidth = .80f;
            params.validate();
        }

        mSelectedRecyclerView.setLayoutManager(manager);
        mSelectedRecyclerView.setAdapter(couponAdapter);
        couponAdapter.setBallStyle(dimens.getInt("BALL_DIMENS"), dimens.getFloat("TEXT_DIMENS"));
        couponAdapter.setGame(game);

        return manager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Game "1100" is logged with a fixed name; others use the name looked up from gameId. The
        // check reads game.getGameId(), not the gameId field.
        if("1100".equals(game.getGameId())){
            AnalyticsLogger.trackScreenPlaceholder(this, String.format("STATISTICS_PLAY_GAME_%s", "KENO"));
        } else
            AnalyticsLogger.trackScreenPlaceholder(this, String.format("STATISTICS_PLAY_GAME_%s", GameCodeNames.getNameForCode(gameId)));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void injectDependencies() {
        // Paired with releaseResources, which detaches the view from the presenter.
        this.presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        this.presenter.detachView();
    }

    /*
        Specific methods for this game...
     */

    private void applyColors() {
        // Game colors come as strings and are parsed with parseColorOrDefault only when they are
        // applied.
        primaryColor = game.getJalveDor().getStatisticsPrimaryColor();
        secondaryColor = game.getJalveDor().getStatisticsSecondaryColor();
        defaultBallColor = game.getResultBallColor("default");
        defaultBallTextColor = game.getResultBallTextColor("default");
        specialBallColor = game.getResultBallColor("special");
        specialBallTextColor = game.getResultBallTextColor("special");
        textColor = game.getJalveDor().getStatisticsTextColor();

        // The sort button and the mode tabs use the app's light text color, not the game's colors.
        mSortBtn.setBackground(ViewUtils.tintDrawable(this, ContextCompat.getColor(this, R.color.textColorLight), R.drawable.statistic_arrow_background));
        mSortBtn.setImageDrawable(ViewUtils.tintDrawable(this, ContextCompat.getColor(this, R.color.textColorLight), R.drawable.ic_short_arrows));

        checkOccurrences.setBackgroundColor(ContextCompat.getColor(this, R.color.textColorLight));
        checkOccurrences.setTextColor(Color.WHITE);

        // Starts with the occurrences tab active, matching statisticsMode = 1.
        setModeIndicator(false);

        checkDelays.setBackgroundColor(ContextCompat.getColor(this, R.color.popup_bg_color));
        checkDelays.setTextColor(ContextCompat.getColor(this, R.color.textColorLight));

        mCouponBarView.setBackgroundColor(ViewUtils.parseColorOrDefault(primaryColor));

        mDeleteBtn.setBackgroundColor(ViewUtils.parseColorOrDefault(secondaryColor));
        mDeleteBtn.setImageDrawable(ViewUtils.tintDrawable(this, ViewUtils.parseColorOrDefault(primaryColor), R.drawable.ic_delete));

        mSaveBtn.setBackgroundColor(ViewUtils.parseColorOrDefault(secondaryColor));
        mSaveBtn.setTextColor(ViewUtils.parseColorOrDefault(textColor));
    }

    private void setupTransitions() {
        // Children of the coupon list are excluded, so only its size change animates, not each
        // ball.
        selectedRowsTransition.excludeChildren(mSelectedRecyclerView, true);

        Transition slideStatisticsRecyclerView = new Slide();
        slideStatisticsRecyclerView.addTarget(mStatisticsRecyclerView);

        // The coupon bar slides in from the top and the statistics list slides from the default
        // bottom edge, while the AutoTransition fades and moves the rest.
        Transition slideSelectedNumbersContainer = new Slide(Gravity.TOP);
        slideSelectedNumbersContainer.addTarget(mCouponBarView);

        Transition autoTransition = new AutoTransition();
        couponBarTransition.excludeChildren(mSelectedRecyclerView, true);
        couponBarTransition.addTransition(slideSelectedNumbersContainer)
                .addTransition(autoTransition)
                .addTransition(slideStatisticsRecyclerView);
    }

    public static void launch(Activity context, String gameId) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        intent.putExtra("GAME_ID", gameId);
        context.startActivity(intent);
    }

    public static void launchForResult(Activity context, String gameId) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        intent.putExtra("GAME_ID", gameId);
        // Request code 299; the caller gets RESULT_OK only after a successful save.
        context.startActivityForResult(intent, 299);
    }


    /**
     * Changes the caller's lists in place. Example for "5104" with main [a, b] and bonus [x]: the
     * result is [H1, a, b, H2, x]. For other games H1 is not added, and H2 only when bonus numbers
     * exist. A null main list leaves the adapter unchanged.
     */
    private void showNumbers(List statsNumbers, List statsBonusNumbers, long maxValue) {
        if (statsNumbers != null) {
            statisticsAdapter.setStatisticType(statisticsMode);
            statisticsAdapter.setMaxValue(maxValue);
            // Bars stay off after a load until the user scrolls or taps a number.
            statisticsAdapter.setBarsEnabled(false);

            if (!statsNumbers.isEmpty() && ("5104".equals(gameId) || "5103".equals(gameId))) {
                statsNumbers.remove(firstHeaderNumber);
                statsNumbers.add(0, firstHeaderNumber);
            }

            if (statsBonusNumbers != null && !statsBonusNumbers.isEmpty()) {
                statsBonusNumbers.remove(secondHeaderNumber);
                statsBonusNumbers.add(0, secondHeaderNumber);
                statsNumbers.addAll(statsBonusNumbers);
            }

            statisticsAdapter.setItems(statsNumbers);
        }
    }

    private void animateCouponBar(boolean show) {
        // The transition has to begin before the height changes so the layout change animates;
        // height 0 hides the bar, WRAP_CONTENT shows it.
        TransitionManager.beginDelayedTransition(mConstraintLayout, couponBarTransition);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mCouponBarView.getLayoutParams();
        layoutParams.height = show ? ConstraintLayout.LayoutParams.WRAP_CONTENT : 0;
        layoutParams.validate();

        mCouponBarView.setLayoutParams(layoutParams);
        // A listener is added on each call, and the flag follows the transition: true on start or
        // resume, false on end, cancel or pause.
        couponBarTransition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                transitionRunning = true;
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                transitionRunning = false;
            }

            @Override
            public void onTransitionCancel(Transition transition) {
                transitionRunning = false;
            }

            @Override
            public void onTransitionPause(Transition transition) {
                transitionRunning = false;
            }

            @Override
            public void onTransitionResume(Transition transition) {
                transitionRunning = true;
            }
        });
    }

    private void updateColumnCount() {
        // Switching on a null String throws NullPointerException, so gameId must be set by the
        // time initViews runs.
        switch (gameId) {
            case "2100":
                columnCount = 3;
                break;
            case "2101":
                columnCount = 7;
                break;
            default:
                columnCount = 6;
                break;
        }
    }

    /**
     * The height is the visible rows (capped at maxVisibleRows) times ballHeight, plus one spacing
     * per visible row, plus vertical padding. Example: 7 rows, ballHeight 40 px, spacing 4 px
     * gives 5 visible rows, so 200 + 20 px plus padding.
     */
    private void updateCouponHeight(int rowCount) {
        TransitionManager.beginDelayedTransition(mConstraintLayout, selectedRowsTransition);

        // Built from a copy of the current params, so the constraints are set again explicitly
        // below.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(mSelectedRecyclerView.getLayoutParams());

        // This local shadows the field: it is the spacing for all visible rows, while
        // this.itemSpacing stays the spacing for one ball.
        int itemSpacing = this.itemSpacing * (rowCount > maxVisibleRows ? maxVisibleRows : rowCount);

        layoutParams.height = ((rowCount > maxVisibleRows ? maxVisibleRows : rowCount) * ballHeight) + itemSpacing + mSelectedRecyclerView.getPaddingTop() + mSelectedRecyclerView.getPaddingBottom(); // maxVisibleRows == max rows

        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;

        if ("2100".equals(gameId)) {
            // For "2100" the width fits three balls and six spacings; e.g. ballHeight 40 px and
            // spacing 4 px gives 144 px.
            int couponSize = (ballHeight * 3) + (this.itemSpacing * 6); // 3 == max columns
            layoutParams.width = couponSize;
            layoutParams.horizontalBias = 0.5f;
        } else {

            layoutParams.matchConstraintPercentWidth = "2101".equals(gameId) ? .80f : .70f;
        }


        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // Centers the coupon vertically between the top of the parent and the save button.
        layoutParams.bottomToTop = mSaveBtn.getId();
        layoutParams.verticalBias = 0.5f;

        layoutParams.validate();
        mSelectedRecyclerView.setLayoutParams(layoutParams);
    }

    private void setModeIndicator(boolean showDelays){
        mDelaysSelectedView.setVisibility(showDelays ? View.VISIBLE : View.GONE);
        mOccurrencesSelectedView.setVisibility(!showDelays ? View.VISIBLE : View.GONE);
    }

    private void refreshAdapter() {
        statisticsAdapter.setBarsEnabled(false);
        // Builds the comparator from the current direction and mode, then resubmits a fresh copy
        // of the current items.
        statisticsAdapter.setComparator(presenter.numberComparator(sortDirection, statisticsMode));

        List list = statisticsAdapter.getItems();
        statisticsAdapter.submitList(new ArrayList<>(list));
    }

    private void toggleNumber(StatisticNumber number, int position) {
        // For "2101" items sharing the tapped item's position act as one choice: the others are
        // unchecked and the tapped one is toggled. E.g. tapping 4 at position 2 unchecks any other
        // number at position 2.
        if ("2101".equalsIgnoreCase(gameId)) {
            List List = statisticsAdapter.getItems();
            for (int i = 0; i < List.size(); i++) {
                StatisticNumber currentNumber = (StatisticNumber) List.get(i);
                if (currentNumber.getPosition() == number.getPosition()) {
                    if (!currentNumber.equals(number)) {
                        currentNumber.setChecked(false);
                    } else {
                        currentNumber.setChecked(!((StatisticNumber) List.get(i)).isChecked());
                    }

                    statisticsAdapter.notifyItemChanged(i);
                }
            }

        } else if("5103".equalsIgnoreCase(gameId)){
            List List = statisticsAdapter.getItems();

            for (int i = 0; i < List.size(); i++) {
                if(((StatisticNumber) List.get(i)).getNumber().equals(number.getNumber())) {
                    ((StatisticNumber) List.get(i)).setChecked(!(((StatisticNumber) List.get(i)).isChecked()));
                    statisticsAdapter.notifyItemChanged(i);
                }
            }
        } else {
            // For all other games only the tapped item toggles, and only its row is redrawn.
            number.setChecked(!number.isChecked());
            statisticsAdapter.notifyItemChanged(position);
        }
    }

    private void onNumberClick(NonScrollableGridLayoutManager couponManager, View view, ListAdapter holder, StatisticNumber item, int position) {
        if (transitionRunning)
            return;

        // Header items carry a title and are not selectable.
        StatisticNumber statisticNumber = item;
        if (statisticNumber.getTitle() != null) {
            return;
        }

        // A height of 0 means the bar is hidden, so the first tap on a number reveals it.
        if (mCouponBarView.getHeight() == 0) {
            animateCouponBar(true);
        }

        statisticsAdapter.setBarsEnabled(true);

        // Must come before selectNumber, which reads isChecked to decide between adding and
        // removing.
        toggleNumber(statisticNumber, position);
        boolean addedSuccessfully = selectNumber(statisticNumber);

        updateCouponLayout(couponManager, view, addedSuccessfully);
    }

    private void updateCouponLayout(NonScrollableGridLayoutManager couponManager, View view, boolean addedSuccessfully) {
        int rowCount = couponAdapter.getRowCount();

        // Rows are rounded up from count / columns, with 1 column for "2100". Example: 13 with 6
        // columns gives 2.17, so 3 rows.
        double tempColumnCount = "2100".equals(gameId) ? 1 : columnCount;
        double tempRowCount = (double) rowCount / tempColumnCount;

        int rowCountsToShow = tempRowCount > (int) tempRowCount ? (int) tempRowCount + 1 : (int) tempRowCount;

        // Scrolling is only needed once the rows pass the visible cap.
        couponManager.setScrollEnabled(rowCountsToShow > maxVisibleRows);

        if (addedSuccessfully) {
            couponAdapter.refresh();
        }

        // ballHeight is measured once, from the selected_ball child of the tapped item, and the
        // coupon is sized right away.
        if (rowCountsToShow == 1 && ballHeight == 0) {
            View child = view.findViewById(R.id.selected_ball);
            ballHeight = child.getHeight();

            updateCouponHeight(rowCountsToShow);
        }

        // Resizes when the rows grow within the cap, shrink, or exceed the cap. An unchanged count
        // within the cap keeps the current height.
        if (rowCountsToShow > lastRowCount && rowCountsToShow <= maxVisibleRows) {
            updateCouponHeight(rowCountsToShow);
        } else if (rowCountsToShow < lastRowCount) {
            updateCouponHeight(rowCountsToShow);
        } else if (rowCountsToShow > maxVisibleRows) {
            updateCouponHeight(rowCountsToShow);
        }

        lastRowCount = rowCountsToShow;

        // Scrolls to index rowCount - 1 so the newest entry is visible.
        if(rowCount > 0){
            mSelectedRecyclerView.smoothScrollToPosition(rowCount - 1);
        }
    }


    private boolean selectNumber(StatisticNumber numbers) {
        // The presenter gets the item's position minus one with its number and type; openJalvedor
        // is then called again after each change.
        presenter.updateNumber(numbers.getPosition() - 1, numbers.getNumber(), numbers.getTypeNumber());

        presenter.openJalvedor();

        boolean added = false;

        if (numbers.isChecked()) {
            couponAdapter.addNumber(numbers);
            added = true;
        } else {
            // Unchecking while the coupon adapter reports a column count of 1 clears the whole
            // coupon, hides the bar and clears the jalvedor, instead of removing a single number.
            if (couponAdapter.getColumnCount() == 1) {
                clearCoupon();
            } else {
                if ("5103".equalsIgnoreCase(gameId)) {
                    // For "5103" an unchecked number is passed to isHighlighted instead of
                    // removeNumber.
                    couponAdapter.isHighlighted(numbers.getNumber());
                } else {
                    couponAdapter.removeNumber(numbers);
                }

                added = true;
            }
        }

        // "2100" always returns false, so updateCouponLayout never calls couponAdapter.refresh for
        // that game.
        return !"2100".equals(gameId) && added;
    }

    private void clearCoupon() {
        // Stops any scroll in the statistics list before the bar hides, then empties the coupon,
        // unchecks all items, turns the bars on and resets the presenter's column.
        mStatisticsRecyclerView.stopScroll();
        animateCouponBar(false);
        couponAdapter.clear();

        statisticsAdapter.clearSelection();
        statisticsAdapter.setBarsEnabled(true);

        presenter.clearJalvedor();
    }

    private void refresh() {
        // The spinner shows until showNumbers turns it off when the data arrives.
        mSwipeRefreshLayout.setRefreshing(true);
        presenter.loadStatistics(gameId, true);
    }

    private void restoreCheckedNumbers() {
        // Copies are looped over because the coupon's own list changes inside the loop. A coupon
        // item is replaced by the new item with the same number, type and position, which is also
        // marked checked. An empty coupon skips straight to the re-sort.
        List selectedList = new ArrayList<>(couponAdapter.getNumbers());
        List allList = new ArrayList<>(statisticsAdapter.getItems());

        if (selectedList.size() > 0) {
            for (int i = 0; i < allList.size(); i++) {
                StatisticNumber allListItem = (StatisticNumber) allList.get(i);
                if (allListItem != null) {
                    for (int s = 0; s < selectedList.size(); s++) {
                        StatisticNumber selectedListItem = (StatisticNumber) selectedList.get(s);
                        if (selectedListItem != null && allListItem.getNumber().equals(selectedListItem.getNumber()) && allListItem.getTypeNumber() == selectedListItem.getTypeNumber()) {
                            if (allListItem.getPosition() == selectedListItem.getPosition()) {
                                allListItem.setChecked(true);
                                couponAdapter.addNumber(allListItem);

                                if (selectedList.contains(selectedListItem)) {
                                    couponAdapter.removeNumber(selectedListItem);
                                }
                            }
                        }
                    }
                }
            }
            selectedList.clear();
            allList.clear();
        }

        // Re-sorts with the current comparator even when nothing was restored.
        refreshAdapter();
    }
}
