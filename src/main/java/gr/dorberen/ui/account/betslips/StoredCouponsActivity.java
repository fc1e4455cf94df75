/*
 * Screen that lists stored coupons, either scanned or saved depending on the COUPONS_STATE extra,
 * and lets the user filter them by game and date, open one, or swipe one away. The filter lives in
 * gameId and dateMillis, which start as ALL_GAMES and -1. Each filter change writes those fields
 * and then calls presenter.loadCoupons with them, and the presenter answers through showCoupons.
 * couponsState is read from the intent in handleIntent and drives the title, loading text, click
 * handling and analytics, so it has to be set before those run. The presenter is attached in
 * injectDependencies and detached in releaseResources.
 */
package gr.dorberen.ui.account.betslips;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.FormatUtils;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;
import app.game.catalog.GameCodeNames;

import coupon.CouponPresenter;
import coupon.CouponView;

import ui.swipe.SwipeListener;
import ui.swipe.SwipeToDeleteCallback;

import touch.TouchListener;

import app.jalvedor.model.AlleTo;

import adapters.ListAdapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.ui.account.games.ChooseGamesActivity;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.scan.details.TicketDetailsActivity;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class StoredCouponsActivity extends BaseActivity implements CouponView, SwipeListener, TouchListener.TouchCallbacks {

    @BindView(R.id.choose_game)
    TextView mChooseGame;
    @BindView(R.id.choose_date)
    TextView mChooseDate;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private StoredCouponsAdapter adapter;
    /**
     * Built again in showDatePicker each time the dialog opens, and onDateChosen writes the picked
     * day into it, so it stays null until the picker has been shown once.
     */
    private Calendar calendar;
    private Drawable gameIcon;
    private DatePickerDialog.OnDateSetListener dateListener;

    /**
     * Compared case-insensitively with "scanned" and "saved". Any other value, including the empty
     * default, gets no title, no analytics screen, and rows that do nothing when clicked.
     */
    private String couponsState;
    private String gameId;
    /**
     * -1 means no date filter; otherwise it holds the time in millis of the chosen day.
     */
    private long dateMillis;

    /**
     * Filled by StoredCouponsInjector. injectDependencies only attaches this view to it, so it
     * must already be set by then.
     */
    CouponPresenter presenter;
    TypefaceCache dataStore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stored_coupons;
    }

    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected int getLogoPlaceholderRes() {
        return 0;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra becomes the empty string, so later code can treat couponsState as
        // non-null.
        couponsState = intent.getStringExtra("COUPONS_STATE") == null ? "" : intent.getStringExtra("COUPONS_STATE");

    }

    @Override
    protected String getTitleText() {
        if ("scanned".equalsIgnoreCase(couponsState)) {
            return getString(R.string.stored_coupons_title_scanned);
        } else if ("saved".equalsIgnoreCase(couponsState)) {
            return getString(R.string.stored_coupons_title_saved);
        }
        // Any state other than scanned or saved gives a null title.
        return null;

    }


    @Override
    protected void initViews() {

        mTitleView.setTextColor(ContextCompat.getColor(this, R.color.toolbar_title_dark));

        // Start with no filters: all games and no date (-1).
        gameId = "ALL_GAMES";
        dateMillis = -1L;
        gameIcon = ViewUtils.tintDrawable(this, Color.WHITE, R.drawable.ic_game_filter);
        adapter = new StoredCouponsAdapter();
        adapter.setCouponsState(couponsState);
        adapter.setLoadingText("scanned".equalsIgnoreCase(couponsState) ? getString(R.string.loading_scanned_tickets) : getString(R.string.loading_saved_coupons));
        // The adapter looks up each row's game logo and color through the presenter's store.
        adapter.setGameLookup(presenter.getStore());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(this));
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ViewUtils.tintDrawableFromColorRes(this, R.color.badge_accent, R.drawable.line_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // Row clicks arrive with the row's object, which is cast to AlleTo here.
        adapter.setOnItemClickListener((view, item, jalveDor, position) -> onCouponClicked(view, item, (AlleTo) jalveDor, position));

        // The date label uses this activity's own callbacks: a pick request opens the date picker
        // and a clear drops the date filter.
        mChooseDate.setOnTouchListener(new TouchListener(this));


        // The game label gets separate callbacks. A pick request opens ChooseGamesActivity with
        // the current list kind and date. A clear resets gameId to ALL_GAMES and reloads, keeping
        // the date filter.
        mChooseGame.setOnTouchListener(new TouchListener(new TouchListener.TouchCallbacks() {
            @Override
            public void onDatePickRequested() {
                ChooseGamesActivity.start(StoredCouponsActivity.this, "scanned".equalsIgnoreCase(couponsState) ? "SCANNED_COUPONS" : "STORED_COUPONS", dateMillis);
            }

            @Override
            public void onDateCleared() {
                gameId = "ALL_GAMES";
                setGameLabel(null);
                presenter.loadCoupons(gameId, couponsState, dateMillis);
            }
        }));

        // Created once here and reused by every DatePickerDialog built in showDatePicker.
        dateListener = (view, yearChoice, monthChoice, dayChoice) -> onDateChosen(view, yearChoice, monthChoice, dayChoice);


        // Swipes reach onItemSwiped through this callback, which also gets the regular font from
        // dataStore.
        new ItemTouchHelper(new SwipeToDeleteCallback(this, this, 4, dataStore.getTypeface(R.font.font_regular)))
                .attachToRecyclerView(mRecyclerView);

        // First load, with both filters cleared.
        presenter.loadCoupons(gameId, couponsState, dateMillis);
    }

    /**
     * Rows without a coupon are ignored. For scanned lists the click logs an analytics event named
     * after the game, using KENO for game id 1100 and GameCodeNames otherwise, then opens the
     * ticket details for a result. For saved lists it passes the coupon to presenter.saveCoupon,
     * logs the same kind of event and opens the dashboard on that game.
     */
    private void onCouponClicked(View view, ListAdapter item, AlleTo jalveDor, int position) {
        if (jalveDor.getCoupon() == null) {
            return;
        }
        if ("scanned".equalsIgnoreCase(couponsState)) {
            if ("1100".equals(jalveDor.getCoupon().getGameId())) {
                AnalyticsLogger.logEventPlaceholder(StoredCouponsActivity.this, "GENERAL", String.format("SCANNED_TICKETS_%s", "KENO"));
            } else {
                AnalyticsLogger.logEventPlaceholder(StoredCouponsActivity.this, "GENERAL", String.format("SCANNED_TICKETS_%s", GameCodeNames.getNameForCode(jalveDor.getCoupon().getGameId())));
            }
            TicketDetailsActivity.startForResult(StoredCouponsActivity.this, jalveDor.getTicket());

        } else if ("saved".equalsIgnoreCase(couponsState) && jalveDor.getCoupon() != null) {
            presenter.saveCoupon(jalveDor.getCoupon());

            if ("1100".equals(jalveDor.getCoupon().getGameId())) {
                AnalyticsLogger.logEventPlaceholder(StoredCouponsActivity.this, "GENERAL", String.format("SAVED_TICKETS_%s", "KENO"));
            } else {
                AnalyticsLogger.logEventPlaceholder(StoredCouponsActivity.this, "GENERAL", String.format("SAVED_TICKETS_%s", GameCodeNames.getNameForCode(jalveDor.getCoupon().getGameId())));
            }

            DashboardActivity.Launcher.launchWithGame(StoredCouponsActivity.this, jalveDor.getCoupon().getGameId());

        }

    }


    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected String getLogoUrl() {
        return null;
    }

    @Override
    protected String getBarColor() {
        return null;
    }

    @Override
    public void showCoupons(List coupons) {
        // Reverses the received list in place, so the adapter shows it in the opposite order from
        // the one the presenter sent.
        Collections.reverse(coupons);
        adapter.setItems(coupons);
    }

    @Override
    public void onDatePickRequested() {

        showDatePicker();
    }


    @Override
    public void onItemSwiped(int position) {
        handleCouponRemoval(position);
    }

    /**
     * The coupon is taken from the adapter before its row is removed, because removing first would
     * shift the positions and hand the wrong item to the presenter. When the last row goes, the
     * adapter is switched to view state -997.
     */
    private void handleCouponRemoval(int position) {
        presenter.removeCoupon(adapter.getItem(position));
        adapter.removeItem(position, true);


        if (adapter.getItems().size() == 0) {
            adapter.setViewState(-997);
        }

    }

    @Override
    public void onDateCleared() {
        // Restores the placeholder label, drops the end icon and reloads with the game filter
        // kept.
        mChooseDate.setText(getString(R.string.stored_coupons_choose_date));
        mChooseDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dateMillis = -1L;
        presenter.loadCoupons(gameId, couponsState, dateMillis);
    }

    /**
     * Relies on calendar having been set by showDatePicker. The month is zero-based in both
     * DatePicker and Calendar, so month 2 and day 5 mean March 5.
     */
    private void onDateChosen(DatePicker view, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        dateMillis = calendar.getTimeInMillis();
        // The label shows the day as dd/MM/yyyy with a tinted icon at its end while a date filter
        // is active.
        mChooseDate.setText(FormatUtils.formatDate("dd/MM/yyyy", dateMillis));
        Drawable icon = ViewUtils.tintDrawableFromColorRes(this, R.color.toolbar_title_dark, R.drawable.ic_game_filter);
        mChooseDate.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);

        presenter.loadCoupons(gameId, couponsState, dateMillis);

    }

    /**
     * couponsState should be "scanned" or "saved" for the screen to show a title and react to row
     * clicks.
     */
    public static void launch(Activity activity, String couponsState) {
        Intent intent = new Intent(activity, StoredCouponsActivity.class);
        intent.putExtra("COUPONS_STATE", couponsState);
        activity.startActivity(intent);
    }

    private void showDatePicker() {

        // Rebuilt from FormatUtils.startOfToday on each opening, so the dialog starts on that day
        // rather than on an earlier choice.
        calendar = FormatUtils.startOfToday();

        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(this, R.style.DatePickerTheme), dateListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }


    /**
     * Null shows the all-games text with no icon; any other name is shown with the white game icon
     * at its end.
     */
    private void setGameLabel(String game) {
        if (game != null) {
            mChooseGame.setText(game);
            mChooseGame.setCompoundDrawablesWithIntrinsicBounds(null, null, gameIcon, null);
        } else {
            mChooseGame.setText(getString(R.string.stored_coupons_all_games));
            mChooseGame.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK leave the filters unchanged.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                // Request 1 replaces both filters with the returned GAME_ID and DATE_EXTRA, where
                // a missing date falls back to -1 (no date filter), and relabels the game before
                // reloading.
                case 1:
                    gameId = data.getStringExtra("GAME_ID");
                    String game = data.getStringExtra("SELECTED_GAME");
                    dateMillis = data.getLongExtra("DATE_EXTRA", -1L);
                    setGameLabel(game);

                    presenter.loadCoupons(gameId, couponsState, dateMillis);
                    break;

                // Request 999 reloads with the current filters unchanged.
                case 999:
                    presenter.loadCoupons(gameId, couponsState, dateMillis);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {

        super.onResume();

        // The analytics screen name follows the list kind; other states track nothing.
        if ("scanned".equalsIgnoreCase(couponsState)) {
            AnalyticsLogger.trackScreenPlaceholder(StoredCouponsActivity.this, "SCANNED_TICKETS");
        } else if ("saved".equalsIgnoreCase(couponsState)) {
            AnalyticsLogger.trackScreenPlaceholder(StoredCouponsActivity.this, "SAVED_TICKETS");
        }
    }

    @Override
    protected void releaseResources() {
        // Undoes the attachView call made in injectDependencies.
        presenter.detachView();
    }
}
