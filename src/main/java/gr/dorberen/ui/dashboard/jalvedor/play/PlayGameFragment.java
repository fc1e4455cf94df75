/*
 * Runs the play screen for one game, identified by the id in its arguments. The screen shows the
 * coupon's columns in a swipeable list, a seek bar that picks the number of consecutive draws, and
 * a save button that shows the running cost. The fragment and the presenter call each other in
 * both directions. The fragment forwards user actions such as seek bar moves, swipes, shakes,
 * button clicks and checkbox changes to the presenter, and the presenter calls the view methods
 * back with columns, allowed draws, amounts and errors. setupListeners loads the game and caches
 * its UI settings and coupon, which onViewReady and the handlers rely on. Shake play is switched
 * by Flag events on the bus between onStart and onStop, and the sensor is only listened to between
 * onResume and onPause.
 */
package gr.dorberen.ui.dashboard.jalvedor.play;

import app.base.ButterKnifeFragment;

import app.kino.jalvedor.CouponPresenter;
import app.kino.jalvedor.KinoJalvedorView;
import app.kino.jalvedor.PriraTraView;

import app.kino.model.Flag;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.BackgroundUtils;
import app.jalvedor.BetCalculator;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameNavigator;
import app.jalvedor.SafeValues;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import app.dialog.ButtonChoiceCallback;

import app.game.catalog.GameCodeNames;

import app.glide.RxBus;

import ui.swipe.SwipeListener;
import ui.swipe.SwipeToDeleteCallback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.binaryfork.spanny.Spanny;
import com.squareup.seismic.ShakeDetector;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.dashboard.jalvedor.play.qr.QRActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.columns.ColumnsSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.odds.OddsSelectionsActivity;
import gr.dorberen.ui.seek.internal.DiscreteSeekBar;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Jalvedor screen for one game. It shows the coupon's columns, the consecutive-draws seek bar and
 * the save button with the running amount. For game "1100" it also shows the side-bet toggles. It
 * is the presenter's view and also handles seek bar, swipe, checkbox and shake events.
 */
public class PlayGameFragment extends ButterKnifeFragment implements PriraTraView, DiscreteSeekBar.OnProgressChangeListener, KinoJalvedorView, ButtonChoiceCallback, SwipeListener, CompoundButton.OnCheckedChangeListener, ShakeDetector.Listener {
    CouponPresenter presenter;
    AppPreferences preferences;
    RxBus eventBus;
    TypefaceCache stringResolver;
    private String gameId;
    private Coupon coupon;
    private GameUI gameUi;
    /**
     * Seek bar index to draw count: the value at index i is the number of draws for progress i. It
     * is empty from onCreate until showAllowedDraws replaces it.
     */
    private List allowedDraws;
    private ColumnAdapter columnAdapter;
    /**
     * Set through setUserVisibleHint and checked by hearShake, so shakes are ignored while the
     * page is not visible.
     */
    private boolean visibleToUser;
    /**
     * Last value received from a Flag event on the bus. onResume uses it to decide whether to
     * start the sensor again.
     */
    private boolean shakeEnabled;
    /**
     * Time in milliseconds of the last handled shake, used for the one-second debounce. It is set
     * in onCreate, so shakes during the first second after creation are ignored.
     */
    private long lastShakeTime;
    private long currentShakeTime;
    private MaterialDialog dialog;
    private SensorManager sensorManager;
    private ShakeDetector shakeDetector;
    /**
     * Reused span builders, cleared and refilled on each update. They are created in onViewReady
     * only when gameUi is present.
     */
    private Spanny consecutiveText;
    private Spanny saveText;
    @BindView(R.id.constraint_root_layout)
    ConstraintLayout mRootView;
    @BindView(R.id.txt_jalvedor_title)
    TextView mJalvedorTxt;
    @BindView(R.id.txt_delete)
    TextView mDeleteView;
    @BindView(R.id.rv_column_selections)
    RecyclerView mColumnRecyclerView;
    @BindView(R.id.txt_combination2)
    TextView mConsecutiveView;
    @BindView(R.id.seek_bar)
    DiscreteSeekBar mSeekBar;
    @BindView(R.id.txt_save)
    TextView mSaveView;
    @BindView(R.id.cl_extra)
    ConstraintLayout mExtraGameView;
    @BindView(R.id.txt_extra_title)
    TextView mExtraTitleView;
    @BindView(R.id.iv_extra)
    ImageView mExtraImageView;
    @BindView(R.id.check_extra)
    AppCompatCheckBox mExtraCheckBox;
    @BindView(R.id.rl_odds_evens)
    View mOddsEvensView;
    @BindView(R.id.txt_odd_evens_amount)
    TextView mOddsEvensAmountTxt;
    @BindView(R.id.rl_columns)
    View mColumnsView;
    @BindView(R.id.txt_columns_amount)
    TextView mColumnsAmountTxt;
    @BindView(R.id.top_divider)
    View mTopDividerView;
    @BindView(R.id.bottom_divider2)
    View mBottomDividerView;
    @BindView(R.id.group_side_bets)
    Group mSideBetsGroup;

    /**
     * Saves when the coupon has at least one column, or when it has no columns but its side-bet
     * object exists and reports valid selections. With neither, a tap on save does nothing.
     */
    private void saveIfHasSelections() {
        if (coupon.getColumns()
                .isEmpty() == false) {
            saveSlipAndShowQr();
        } else {
            if (coupon.getPriraTra() != null && coupon.getPriraTra()
                    .validSelectionsExist()) {
                saveSlipAndShowQr();
            }
        }
    }

    /**
     * Builds a background with two states from a color resource id: a filled drawable in that
     * color for the first state set, and a white outlined drawable with the theme color at 20%
     * alpha for the negated set. The negated id matches when that state is absent, so exactly one
     * entry applies. setSelected on the view then switches between them.
     */
    private StateListDrawable createToggleBackground(int n) {
        int col = ContextCompat.getColor(getContext(), n);
        Drawable selectedBg = BackgroundUtils.filledDrawable(getContext(), col, R.drawable.shape_toggle_selected);
        Drawable unselectedBg = BackgroundUtils.outlinedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.white), ViewUtils.scaleAlpha(gameUi.getPlayGameDetailsColor(), 0.2f), R.drawable.shape_toggle_outline);
        StateListDrawable result = new StateListDrawable();
        result.addState(new int[] {16842913}, selectedBg);
        result.addState(new int[] {-16842913}, unselectedBg);
        return result;
    }

    /**
     * Runs when the user confirms the delete dialog. Side bets are cleared only for game "1100",
     * and columns are always cleared. The seek bar moves to the position whose value is 1, and the
     * whole list is redrawn because every row is gone.
     */
    private void resetSelections() {
        if ("1100".equalsIgnoreCase(gameId)) {
            presenter.clearPriraTra();
        }
        presenter.clearColumns();
        // indexOf receives a boxed Integer here, so it looks up the element equal to 1 and not the
        // element at position 1.
        mSeekBar.setProgress(allowedDraws.indexOf(1));
        mExtraCheckBox.setChecked(false);
        columnAdapter.notifyDataSetChanged();
        clearOddsEvensAmount();
        clearColumnsAmount();
    }

    /**
     * The null check is needed because onDestroy clears shakeDetector, and onPause or a late bus
     * event could still call this.
     */
    private void setShakeListening(boolean shouldListen) {
        if (shakeDetector != null) {
            if (shouldListen) {
                shakeDetector.start(sensorManager);
            } else {
                shakeDetector.stop();
            }
        }
    }

    /**
     * The adapter is only touched when the presenter reports a removal. After the row is removed,
     * the rows from that position on are rebound with the "COLUMN_PAYLOAD" payload so they reflect
     * their shifted positions. The coupon view is then refreshed so the cost shown matches the
     * smaller coupon.
     */
    private void removeColumn(int position) {
        boolean removed = presenter.removeColumn(position);
        if (removed) {
            columnAdapter.notifyItemRemoved(position);
            columnAdapter.notifyItemRangeChanged(position, columnAdapter.getItems()
                    .size(), "COLUMN_PAYLOAD");
            presenter.updateCouponView();
        }
    }

    private void onShakeStateChanged(Flag flag) {
        setShakeListening(flag.getFlag());
        // Remembered so that onResume restarts listening with the latest state after a pause.
        shakeEnabled = flag.getFlag();
    }

    private void scrollToLastColumn() {
        // Targets the last adapter position, count minus one. addColumn posts this call so it runs
        // after the new row is laid out.
        mColumnRecyclerView.smoothScrollToPosition(columnAdapter.getItemCount() - 1);
    }

    public static PlayGameFragment newInstance(String gameId) {
        PlayGameFragment fragment = new PlayGameFragment();
        Bundle args = new Bundle();
        // setupListeners reads the id back under this same key.
        args.putString("GAME_ID", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Analytics uses "KENO" for game "1100" and the mapped code name for other games. The coupon
     * is saved with the device UUID from preferences before the QR screen opens. The coupon's QR
     * code is read only after saveCoupon has run.
     */
    private void saveSlipAndShowQr() {
        if ("1100".equals(gameId)) {
            AnalyticsLogger.logEvent(getActivity(), "SAVED_SLIP", "KENO");
        } else {
            AnalyticsLogger.logEvent(getActivity(), "SAVED_SLIP", GameCodeNames.getNameForCode(gameId));
        }
        presenter.saveCoupon(preferences.getUuid());
        QRActivity.launch(getActivity(), gameId, coupon.getQrCode());
    }

    private void loadColumnsFromCoupon() {
        if (coupon != null) {
            // Passes the coupon's column list to the adapter. Nothing is passed when the presenter
            // has no coupon.
            columnAdapter.setList(coupon.getColumns());
        }
    }

    /**
     * Called only for game "1100", after its side-bet group becomes visible. The two toggles get
     * different selected colors and share the same outlined unselected look.
     */
    private void applyThemeColors() {
        mTopDividerView.setBackgroundColor(ViewUtils.scaleAlpha(gameUi.getPlayGameDetailsColor(), 0.2f));
        mBottomDividerView.setBackgroundColor(ViewUtils.scaleAlpha(gameUi.getPlayGameDetailsColor(), 0.2f));
        mOddsEvensView.setBackground(createToggleBackground(R.color.kino_columns_selected));
        mColumnsView.setBackground(createToggleBackground(R.color.statistics_column_mark));
    }

    /**
     * Writes the bold label in the theme color, a space, and then the count in the draw color. It
     * stores the count in the presenter and asks for a new coupon total, because the cost depends
     * on the number of draws.
     */
    private void showConsecutiveDraws(int draws) {
        consecutiveText.clear();
        consecutiveText.append(getString(R.string.consecutive_draws_label), new ForegroundColorSpan(gameUi.getPlayGameDetailsColor()), new CustomTypefaceSpan(stringResolver.getTypeface(R.font.font_title_bold))).append(" ").append(String.valueOf(draws), new ForegroundColorSpan(gameUi.getConsecutiveDrawTextColor()), new CustomTypefaceSpan(stringResolver.getTypeface(R.font.font_regular)));
        mConsecutiveView.setText(consecutiveText);
        presenter.setConsecutiveDraws(draws);
        presenter.updateCouponView();
    }

    /**
     * When the presenter still allows another column, logs the dice random-play event and asks for
     * a generated column with true. The new column comes back through addColumn.
     */
    @Override
    public void showLoading() {
        if (presenter.canAddColumn()) {
            if ("1100".equals(gameId)) {
                AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("RANDOM_PLAY_DICE_GAME_%s", "KENO"));
            } else {
                AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("RANDOM_PLAY_DICE_GAME_%s", GameCodeNames.getNameForCode(gameId)));
            }
            presenter.generateColumn(true);
        }
    }

    @Override
    public void clearColumnsAmount() {
        mColumnsView.setSelected(false);
        mColumnsAmountTxt.setVisibility(View.GONE);
    }

    @Override
    public void showColumnsAmount(float amount) {
        mColumnsView.setSelected(true);
        mColumnsAmountTxt.setVisibility(View.VISIBLE);
        // The amount is cast to int, so a value of 2.9 is shown as 2.
        mColumnsAmountTxt.setText(getString(R.string.side_bets_amount, (int)amount));
    }

    @Override
    protected void initPresenter() {
        presenter.attachView(this);
    }

    /**
     * The seek bar is null-checked because the presenter can call this after the views are
     * unbound.
     */
    @Override
    public void showEmpty() {
        if (mSeekBar != null) {
            mSeekBar.setProgress(0);
        }
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    @Override
    public void showOddsEvensAmount(float amount) {
        mOddsEvensView.setSelected(true);
        mOddsEvensAmountTxt.setText(getString(R.string.side_bets_amount, (int)amount));
        mOddsEvensAmountTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onButtonClicked(MaterialDialog dialog, int id) {
        // Only button id 6 clears the coupon. Every other button just closes the dialog.
        if (id == 6) {
            resetSelections();
        }
    }

    @Override
    public void clearOddsEvensAmount() {
        mOddsEvensView.setSelected(false);
        mOddsEvensAmountTxt.setVisibility(View.GONE);
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }

    /**
     * Logs a favorites event and opens the favorites screen for this game.
     */
    @Override
    public void resetBonusType() {
        if ("1100".equals(gameId)) {
            AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("FAVORITES_PLAY_GAME_%s", "KENO"));
        } else {
            AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("FAVORITES_PLAY_GAME_%s", GameCodeNames.getNameForCode(gameId)));
        }
        GameNavigator.openFavorites(getActivity(), gameId);
    }

    /**
     * Turns a seek bar index into a draw count. With allowedDraws [1, 2, 3, 5], progress 3 gives 5
     * draws. With an empty list and progress 0, the guard passes and the default of 1 draw is
     * used. When the list is null or progress is past its size, the presenter is asked to send the
     * allowed draws again.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
        if (allowedDraws != null && progress <= allowedDraws.size()) {
            int draws = 1;
            if (allowedDraws.isEmpty() == false) {
                draws = (Integer) allowedDraws.get(progress);
            }
            showConsecutiveDraws(draws);
        } else {
            presenter.showAllowedDraws();
        }
    }

    /**
     * Applies this game's cost rules to the column before it is shown. The adapter then writes the
     * column at its last position. The scroll is posted so it runs after the list has laid out the
     * new row, and the total is then recomputed.
     */
    @Override
    public void addColumn(Column column, GameRules rules) {
        BetCalculator.applyCostRules(getContext(), gameId, column, rules);
        columnAdapter.updateColumn(column, columnAdapter.getItemCount() - 1);
        if (mColumnRecyclerView != null && columnAdapter != null) {
            mColumnRecyclerView.post(() -> scrollToLastColumn());
        }
        presenter.updateCouponView();
    }

    /**
     * Opens the selections screen in the mode given by the presenter.
     */
    @Override
    public void showError2(String mode) {
        GameNavigator.openSelections(getActivity(), gameId, mode);
    }

    /**
     * SwipeToDeleteCallback reports the adapter position, which removeColumn uses as the coupon
     * index.
     */
    @Override
    public void onItemSwiped(int position) {
        removeColumn(position);
    }

    /**
     * When another column is allowed, logs a geolocation play event and opens the geolocation play
     * screen for this game.
     */
    @Override
    public void showSavedDialog() {
        if (presenter.canAddColumn()) {
            if ("1100".equals(gameId)) {
                AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("GEOLOCATION_PLAY_GAME_%s", "KENO"));
            } else {
                AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("GEOLOCATION_PLAY_GAME_%s", GameCodeNames.getNameForCode(gameId)));
            }
            GameNavigator.openGeolocationPlay(getActivity(), gameId);
        }
    }

    /**
     * Shows a new dialog only when none is showing, so repeated errors do not stack.
     * "MAX_COLUMNS", in any letter case, is replaced by the localized text, and any other string
     * is shown unchanged. The dialog is kept so onDestroy can dismiss it.
     */
    @Override
    public void showError(String error) {
        if (dialog == null || dialog.isShowing() == false) {
            String message = error;
            if ("MAX_COLUMNS".equalsIgnoreCase(error)) {
                message = getString(R.string.max_columns);
            }
            dialog = DialogFactory.createConfirmDialog(getContext(), this, message, 3, 0);
        }
    }

    /**
     * Same flow as the dice action, but logged as plain random play and generated with false.
     */
    @Override
    public void showDeleteDialog() {
        if (presenter.canAddColumn()) {
            if ("1100".equals(gameId)) {
                AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("RANDOM_PLAY_GAME_%s", "KENO"));
            } else {
                AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("RANDOM_PLAY_GAME_%s", GameCodeNames.getNameForCode(gameId)));
            }
            presenter.generateColumn(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_game;
    }

    /**
     * Debounces shakes by one second. With the last handled shake at 10,000 ms, a shake at 10,800
     * ms is ignored and leaves lastShakeTime unchanged, while a shake at 11,200 ms is handled.
     * lastShakeTime is also updated when no column can be added, so a refused shake starts a new
     * window as well.
     */
    @Override
    public void hearShake() {
        currentShakeTime = System.currentTimeMillis();
        // Ignore shakes while hidden or within a second of the last handled one
        if (visibleToUser == false || currentShakeTime - lastShakeTime <= 1000) {
        } else {
            if (presenter.canAddColumn()) {
                if ("1100".equals(gameId)) {
                    AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("SHAKE_PLAY_GAME_%s", "KENO"));
                } else {
                    AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("SHAKE_PLAY_GAME_%s", GameCodeNames.getNameForCode(gameId)));
                }
                presenter.generateColumn(false);
                // Vibrates only when a column was actually requested.
                SafeValues.vibrate2(getContext());
            }
            lastShakeTime = currentShakeTime;
        }
    }

    /**
     * Logs a statistics event and opens the statistics history for this game.
     */
    @Override
    public void hideProgress() {
        if ("1100".equals(gameId)) {
            AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("STATISTICS_PLAY_GAME_%s", "KENO"));
        } else {
            AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("STATISTICS_PLAY_GAME_%s", GameCodeNames.getNameForCode(gameId)));
        }
        GameNavigator.openStatisticsHistory(getActivity(), gameId);
    }

    /**
     * loadGame runs only when an id is present, but gameUi and coupon are read from the presenter
     * in both cases. Either can therefore be null, and onViewReady and loadColumnsFromCoupon check
     * for that.
     */
    @Override
    protected void setupListeners() {
        if (getArguments() != null) {
            gameId = getArguments().getString("GAME_ID");
            if (gameId != null) {
                presenter.loadGame(gameId);
            }
            gameUi = presenter.getGameUI();
            coupon = presenter.getCoupon();
        }
    }

    /**
     * When another column is allowed, logs the event and opens the selections screen in
     * "NO_COLUMN" mode.
     */
    @Override
    public void clearSelection() {
        if (presenter.canAddColumn()) {
            if ("1100".equals(gameId)) {
                AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("COUPON_PLAY_GAME_%s", "KENO"));
            } else {
                AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", String.format("COUPON_PLAY_GAME_%s", GameCodeNames.getNameForCode(gameId)));
            }
            GameNavigator.openSelections(getActivity(), gameId, "NO_COLUMN");
        }
    }

    /**
     * This listener is registered only for games "5104" and "5103". setChecked calls in showDraws
     * and resetSelections also end up here whenever they change the state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setProto(isChecked);
    }

    /**
     * Passes the coupon's side-bet object to the columns side-bet screen. Changes made there are
     * picked up by the refresh in onResume.
     */
    @OnClick(R.id.fl_columns)
    public void onColumnsClicked() {
        AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", "COUPON_PLAY_GAME_KENO_COLUMNS");
        ColumnsSelectionsActivity.start(getContext(), coupon.getPriraTra());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty so onProgressChanged and indexOf calls work before the presenter has sent
        // any draws.
        allowedDraws = new ArrayList();
        lastShakeTime = System.currentTimeMillis();

        sensorManager = (SensorManager) getActivity()
                .getSystemService(Context.SENSOR_SERVICE);
        // The detector is created here but not started. onResume starts it only when shakeEnabled
        // is set.
        shakeDetector = new ShakeDetector(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }

        // The sensor is stopped before the detector is dropped, because setShakeListening does
        // nothing once shakeDetector is null.
        setShakeListening(false);
        if (shakeDetector != null) {
            shakeDetector = null;
        }
    }

    @OnClick(R.id.fl_odds_evens)
    public void onOddsEvensClicked() {
        AnalyticsLogger.logEventPlaceholder(getActivity(), "PLAY_GAME", "COUPON_PLAY_GAME_KENO_ODDS_EVENS");
        // Opens the odd/even side-bet screen with the coupon's side-bet object.
        OddsSelectionsActivity.startWithSideBets(getContext(), coupon.getPriraTra());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops listening while the screen is not in the foreground.
        setShakeListening(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        setShakeListening(shakeEnabled);

        // columnAdapter exists only after onViewReady has run with a non-null gameUi. This check
        // skips the refresh before that, or when the setup was skipped. Otherwise it picks up
        // coupon changes made on other screens.
        if (columnAdapter != null) {
            columnAdapter.notifyDataSetChanged();
            presenter.refreshView();
            presenter.updateCouponView();
        }
        if ("1100".equals(gameId)) {
            AnalyticsLogger.trackScreenPlaceholder(getActivity(), String.format("PLAY_GAME_%s", "KENO"));
        } else {
            AnalyticsLogger.trackScreenPlaceholder(getActivity(), String.format("PLAY_GAME_%s", GameCodeNames.getNameForCode(gameId)));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flag events are received only between onStart and onStop. The matching unsubscribe is in
        // onStop.
        eventBus.subscribe(this, Flag.class, flag -> onShakeStateChanged(flag));
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unsubscribe(this);
    }

    @OnClick({R.id.txt_delete, R.id.txt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_delete:
                // Same condition as saveIfHasSelections: something is deleted only when there are
                // columns or valid side-bet selections. The user's answer comes back through
                // onButtonClicked.
                if (coupon.getColumns()
                        .isEmpty() == false || coupon.getPriraTra() != null && coupon.getPriraTra()
                        .validSelectionsExist()) {
                    DialogFactory.createInfoDialog(getContext(), this, getString(R.string.delete_coupon_question));
                }
                break;
            case R.id.txt_save:
                saveIfHasSelections();
                break;
        }
    }

    @Override
    protected void onViewReady() {
        // Automatic state saving is turned off so the platform does not restore the old position
        // and checked state. Both values are set from the presenter through showAllowedDraws and
        // showDraws.
        mSeekBar.setSaveEnabled(false);
        mExtraCheckBox.setSaveEnabled(false);

        // All view setup, including the adapter, depends on gameUi. Without it the list stays
        // empty and the presenter is never asked for draws or the total.
        if (gameUi != null) {
            mJalvedorTxt.setTextColor(gameUi.getPlayGameDetailsColor());
            mDeleteView.setTextColor(gameUi.getPlayGameDetailsColor());
            mDeleteView.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewUtils.tintDrawable(getContext(), gameUi.getPlayGameDetailsColor(), R.drawable.ic_play_delete), null);

            consecutiveText = new Spanny();
            saveText = new Spanny();

            ViewUtils.styleSeekBar(mSeekBar, gameUi.getPlayGameDetailsColor());
            mSeekBar.setOnProgressChangeListener(this);

            ViewUtils.setBackgroundColorSafe(mSaveView, gameUi.getSaveButtonColor(), false);
            ViewUtils.setBackgroundColorFromHex(mRootView, gameUi.getPrimaryColor(), false);

            // Ball size and text size come from values stored in preferences under these keys.
            columnAdapter = new ColumnAdapter(preferences.getInt("BALL_DIMENS"), preferences.getFloat("TEXT_DIMENS"), gameUi, this, stringResolver.getTypeface(R.font.font_regular));
            columnAdapter.setActivity(getActivity());
            mColumnRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(requireContext()));
            mColumnRecyclerView.setAdapter(columnAdapter);
            mColumnRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext()).color(ViewUtils.scaleAlpha(gameUi.getPlayGameDetailsColor(), 0.2f))
                    .sizeResId(R.dimen.divider_height)
                    .build());
            loadColumnsFromCoupon();

            new ItemTouchHelper(new SwipeToDeleteCallback(getContext(), this, 4, stringResolver.getTypeface(R.font.font_regular))).attachToRecyclerView(mColumnRecyclerView);

            // Games "5104" and "5103" get the extra-game row. The checkbox listener is registered
            // only for these games.
            if ("5104".equalsIgnoreCase(gameId) || "5103".equalsIgnoreCase(gameId)) {
                mExtraGameView.setBackgroundColor(ViewUtils.applyAlphaToHex("#000000", 0.1));
                mExtraTitleView.setTextColor(gameUi.getPlayGameDetailsColor());
                mExtraImageView.setImageResource(R.drawable.logo_game_2101);
                mExtraCheckBox.setOnCheckedChangeListener(this);
                mExtraGameView.setVisibility(View.VISIBLE);
            }

            if ("1100".equals(gameId)) {
                // Attach the bottom of the column list to the top of the top divider
                ConstraintSet set = new ConstraintSet();
                set.clone(mRootView);
                set.connect(R.id.rv_column_selections, 4, R.id.top_divider, 3);
                set.applyTo(mRootView);

                mSideBetsGroup.setVisibility(View.VISIBLE);

                applyThemeColors();
            }
            // Draws are requested after the adapter and seek bar listener are in place, because
            // the reply updates both.
            presenter.showAllowedDraws();
            presenter.updateCouponView();
        }
    }

    @Override
    public void showAllowedDraws(List draws) {
        // Null or empty lists are ignored, so the previous allowedDraws is kept. With draws [1, 2,
        // 4, 8] and a coupon set to 4 draws, the maximum becomes 3 and the progress becomes 2. The
        // label is written directly from the coupon's value rather than from the seek bar.
        if (coupon != null) {
            if (draws != null && !draws.isEmpty()) {
                allowedDraws = draws;
                showConsecutiveDraws(coupon.getConsecutiveDraws());
                mSeekBar.setMax(draws.size() - 1);
                mSeekBar.setProgress(draws.indexOf(coupon.getConsecutiveDraws()));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for hearShake, which ignores shakes while the page is hidden.
        visibleToUser = isVisibleToUser;
    }

    @Override
    public void showDraws(int draws, boolean checkExtra) {
        // Sets the checkbox first and then moves the seek bar to the index of the given draw
        // count.
        mExtraCheckBox.setChecked(checkExtra);
        mSeekBar.setProgress(allowedDraws.indexOf(draws));
    }

    @Override
    public void showAmount(double amount) {
        // Rebuilds the save button text as two lines: the styled cost label, then the amount
        // formatted in euros.
        saveText.clear();
        saveText.append(getString(R.string.save_cost_label), new TextAppearanceSpan(getContext(), R.style.PlaySaveLabelTextStyle), new ForegroundColorSpan(gameUi.getSaveButtonTextColor()), new CustomTypefaceSpan(stringResolver.getTypeface(R.font.font_semi_bold))).append("\n")
                .append(FormatUtils.formatEuroDecimal(amount), new TextAppearanceSpan(getContext(), R.style.PlaySaveAmountTextStyle), new ForegroundColorSpan(gameUi.getSaveButtonTextColor()), new CustomTypefaceSpan(stringResolver.getTypeface(R.font.font_regular)));
        mSaveView.setText(saveText);
    }
}
