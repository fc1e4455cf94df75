/*
 * Lists the past draws of one game and opens a draw's details on tap. The intent supplies the game
 * id, which is handed to the presenter; the presenter's game description then drives the toolbar
 * logo, the colors and the list adapter. onCreate asks for the latest draws, and the presenter
 * pushes lists and loading states back through the DrawsView methods. Users filter either by a
 * draw id searched from the keyboard or by a date picked from a dialog, and each filter clears the
 * other. For two game ids the list also loads more draws as the user scrolls.
 */
package gr.dorberen.ui.games.draws;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.DialogFactory;
import app.jalvedor.GameDataManager;
import app.jalvedor.GameNavigator;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import app.dialog.ButtonChoiceCallback;

import app.game.catalog.GameCodeNames;

import messaging.EmailSender;

import touch.TouchListener;

import scroll.EndlessScrollListener;

import adapters.ListAdapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.ui.games.draws.draw.DrawActivity;
import gr.dorberen.ui.games.draws.draw.kino.KinoDrawActivity;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * As a ButtonChoiceCallback, the activity receives dialog button presses in onButtonClicked.
 */
public class DrawsActivity extends BaseActivity implements DrawsView, ButtonChoiceCallback {

    /**
     * launch passes this to startActivityForResult, and onBackPressed returns the game id as the
     * result.
     */
    private static final int REQUEST_CODE = 188;

    @BindView(R.id.games_txt_btn_apply)
    TextView mButtonSearch;

    @BindView(R.id.games_ed_history_drawid_input)
    EditText mDrawIdInputText;

    @BindView(R.id.games_ed_history_date_input)
    EditText mDrawDateInputText;

    @BindView(R.id.games_list_last_pager)
    RecyclerView mDrawRecyclerView;

    @BindView(R.id.list_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * presenter, settings, navigator and drawableProvider are assigned from outside before use.
     * The presenter is attached in injectDependencies and detached in releaseResources.
     */
    DrawsPresenter presenter;

    AppPreferences settings;

    GameDataManager navigator;

    TypefaceCache drawableProvider;

    private String gameId;

    /**
     * Set in handleIntent and read by the toolbar getters and setupRecyclerView, so handleIntent
     * has to run before them.
     */
    private GameUI game;

    /**
     * Created in setupRecyclerView only for game ids 1100 and 2100; for every other game it stays
     * null.
     */
    private EndlessScrollListener scrollListener;

    private DrawsAdapter adapter;

    /**
     * The latest error dialog, kept so that showNoInternet does not build another while one is
     * still showing.
     */
    private MaterialDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_games_history;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // setGameCode runs before getGameUI, so the presenter already holds the code when it is
        // asked for the game description.
        gameId = intent.getStringExtra("GAME_ID");
        presenter.setGameCode(gameId);
        game = presenter.getGameUI();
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
    protected int getLogoPlaceholderRes() {
        // Turns the game's local logo name into a drawable id. getIdentifier returns 0 when no
        // drawable has that name.
        return getResources().getIdentifier(game.getLogoLocal(), "drawable", getPackageName());
    }

    @Override
    protected String getBarColor() {
        return game.getPrimaryColor();
    }

    @Override
    protected void initViews() {
        // The adapter is created here, so the lines below and every DrawsView callback that
        // touches adapter depend on this running first.
        setupRecyclerView();
        setupIdField();
        setupDateField();

        // Tints the arrow icon with the toolbar label color and places it at the start of the
        // search button.
        Drawable icon = ViewUtils.tintDrawableFromColorRes(DrawsActivity.this, R.color.color_toolbar_label_text, R.drawable.al_icon_arrow);
        mButtonSearch.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // The refresh spinner uses the game's primary color, and pull to refresh runs
        // refreshDraws.
        mSwipeRefreshLayout.setColorSchemeColors(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshDraws);
        // Every change to the draw id text is forwarded to the presenter on the main thread.
        // RxTextView also emits the field's current text when subscribed, and the subscription is
        // handed to the presenter to hold.
        presenter.addDisposable(RxTextView.textChanges(mDrawIdInputText)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(this::onIdTextChanged));
    }

    @Override
    protected int getMenuResId() {
        return R.menu.membership_configs_menu;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Game 1100 is tracked under the fixed label "KENO"; other games use the name found for
        // their code.
        if ("1100".equals(gameId)) {
            AnalyticsLogger.trackScreenPlaceholder(this, String.format("PAST_DRAWS_%s", "KENO"));
        } else {
            AnalyticsLogger.trackScreenPlaceholder(this, String.format("PAST_DRAWS_%s", GameCodeNames.getNameForCode(gameId)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load is requested only after super.onCreate has returned, so any setup the
        // base class does there comes first.
        presenter.loadLatestDraws();
    }

    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    private void refreshDraws() {
        // Turns the spinner on explicitly; hideLoading turns it off when the presenter is done.
        mSwipeRefreshLayout.setRefreshing(true);
        presenter.loadDraws();
    }

    private void onIdTextChanged(CharSequence charSequence) {
        presenter.setDrawId(charSequence.toString());
    }

    /**
     * Clears the draw id field first, so only one filter is shown at a time. The month comes from
     * DatePicker as a zero-based value and is passed on unchanged.
     */
    private void onDateSet(DatePicker pickerView, int year, int month, int day) {
        clearIdInput();
        presenter.onDateSelected(year, month, day);
    }

    /**
     * Only the keyboard search action starts a lookup, using the field's text at that moment.
     * Returning false leaves the action unconsumed, so the editor's default handling still runs.
     */
    private boolean onIdEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            showDrawIdLoading();
            presenter.loadDrawById(v.getText()
                                           .toString());
            return false;
        }
        return false;
    }

    private void clearDateInput() {
        // The text and trailing icon are reset only when the field has text; an empty field is
        // left untouched.
        if (!"".equals(mDrawDateInputText.getText()
                               .toString())) {
            mDrawDateInputText.setText("");
            mDrawDateInputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void clearIdInput() {
        if (!"".equals(mDrawIdInputText.getText()
                               .toString())) {
            mDrawIdInputText.setText("");
            mDrawIdInputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void setupDateField() {
        // Taps on the date field either ask the presenter to show the picker, or clear the date,
        // drop focus from the id field and reload the latest draws.
        mDrawDateInputText.setOnTouchListener(new TouchListener(new TouchListener.TouchCallbacks() {
            @Override
            public void onDatePickRequested() {
                presenter.showDatePicker();
            }

            @Override
            public void onDateCleared() {
                clearDateFieldFromTouch(DrawsActivity.this);
                mDrawIdInputText.clearFocus();
                presenter.loadLatestDraws();
            }
        }));
    }

    private void setupIdField() {
        // The same callback pair serves the id field. The pick callback clears the date and opens
        // the keyboard for the id; the clear callback empties the id and reloads the latest draws.
        mDrawIdInputText.setOnTouchListener(new TouchListener(new TouchListener.TouchCallbacks() {
            @Override
            public void onDatePickRequested() {
                clearDateFieldFromTouch(DrawsActivity.this);
                mDrawIdInputText.requestFocus();
                focusIdField(DrawsActivity.this);
            }

            @Override
            public void onDateCleared() {
                clearIdFieldFromTouch(DrawsActivity.this);
                presenter.loadLatestDraws();
            }
        }));

        // Keyboard actions on the id field are handled by onIdEditorAction.
        mDrawIdInputText.setOnEditorActionListener(this::onIdEditorAction);
    }

    private void setupRecyclerView() {
        adapter = new DrawsAdapter();
        // Language, text size and typefaces come from the preferences and the typeface cache
        // before the adapter is attached to the list.
        adapter.setLanguage(settings.getString("LANGUAGE"));
        adapter.setLoadingText(getString(R.string.loading_items));

        adapter.setGame(gameId, game);
        adapter.setTextSize(settings.getFloat("TEXT_DIMENS"));
        adapter.setResources(drawableProvider);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_list_divider));

        LinearLayoutWrapperManager layoutManager = new LinearLayoutWrapperManager(this);

        mDrawRecyclerView.setLayoutManager(layoutManager);
        mDrawRecyclerView.setAdapter(adapter);
        mDrawRecyclerView.addItemDecoration(divider);
        // Items reach the listener untyped and are cast to DrawResponse, so the adapter must hold
        // only DrawResponse items.
        adapter.setOnItemClickListener((view, listAdapter, item, position) -> onDrawClicked(view, listAdapter, (DrawResponse) item, position));
        if ("1100".equals(gameId) || "2100".equals(gameId)) { // endless paging only for these two games
            // When the listener reports a new page, more draws are loaded only if the adapter
            // currently allows loading more.
            scrollListener = new EndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    if (getAdapter(DrawsActivity.this).isLoadMoreEnabled()) {
                        // The loading row is posted rather than set directly, which defers the
                        // adapter change until the current scroll callback has finished.
                        mDrawRecyclerView.post(() -> getAdapter(DrawsActivity.this).setLoadingMore(true));
                        presenter.loadPage(currentPage);
                    }
                }
            };
            // Starts the page count at zero for a fresh list.
            scrollListener.resetState(0);

            mDrawRecyclerView.addOnScrollListener(scrollListener);
        }
    }

    private void onDrawClicked(View view, ListAdapter adapter, DrawResponse drawResponse, int index) {
        // Same branching as the results fragment. Game 1100 opens the Kino screen by draw id.
        // Other games log their name, then either show the offline message for draw id "2454" or
        // open DrawActivity.
        if ("1100".equals(gameId)) {
            AnalyticsLogger.logEventPlaceholder(this, "GENERAL", String.format("PAST_DRAW_%s", "KENO"));
            KinoDrawActivity.start(this, drawResponse.getDrawId());
        } else {
            AnalyticsLogger.logEventPlaceholder(this, "GENERAL", String.format("PAST_DRAW_%s", GameCodeNames.getNameForCode(gameId)));

            if (drawResponse.getDrawId() != null && drawResponse.getDrawId()
                    .equals("2454")) {
                EmailSender.showMessage(this, getString(R.string.audit_offline_msg));
            } else {
                DrawActivity.start(this, gameId, drawResponse);
            }
        }
    }

    private void showIdKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mDrawIdInputText, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mDrawIdInputText.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Instead of calling super.onBackPressed, the activity finishes itself with RESULT_OK and
        // the game id, which the fragment that called launch receives.
        Intent intent = new Intent();
        intent.putExtra("GAME_ID", gameId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onButtonClicked(MaterialDialog dialog, int actionId) {
        // showNoInternet passes 4 when it builds its dialog. Case 4 opens Wi-Fi settings, case 7
        // closes the screen, and any other value does nothing.
        switch (actionId) {
            case 4:
                GameNavigator.openWifiSettings(this);
                break;
            case 7:
                finish();
                break;
        }
    }

    @Override
    public void showDraws(List drawResponseList) {
        // Appends a page to the adapter; showResults, by contrast, replaces the whole list.
        adapter.addItems(drawResponseList);
    }

    @Override
    public void clearDrawId() {
        mDrawIdInputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void hideLoading() {
        // Touches the spinner only while it is refreshing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        adapter.setViewState(-999);
    }

    @Override
    public void showNextPageLoading() {
        adapter.setLoadingMore(true);
    }

    @Override
    public void showPagingLoading() {
        // Resets the scroll listener's page count to zero. Precondition: scrollListener has been
        // set, which happens only for game ids 1100 and 2100.
        scrollListener.resetState(0);
    }

    @Override
    public void showProgress() {
        // Turns off the adapter's load-more row.
        adapter.setLoadingMore(false);
    }

    @Override
    public void showResults(List list) {
        // Replaces all of the adapter's items.
        adapter.setItems(list);
    }

    @Override
    public void setDateText(String date) {
        // Shows the chosen date with a trailing calendar icon, which clearDateInput removes again.
        mDrawDateInputText.setText(date);
        mDrawDateInputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.x_calendar_icon, 0);
    }

    @Override
    public void showDrawIdLoading() {
        mDrawIdInputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.x_calendar_icon, 0);
    }

    @Override
    public void showNoInternet() {
        // A new dialog is built only when none exists yet or the previous one is no longer
        // showing.
        if (dialog == null || !dialog.isShowing()) {
            dialog = DialogFactory.createErrorDialog(this, this, R.string.err_no_internet, 4);
        }
    }

    @Override
    public void setDate(int year, int month, int day) {
        // Hides the keyboard, then opens a themed date picker set to the given year, month and
        // day; the picked date goes to onDateSet.
        hideKeyboard();
        DatePickerDialog dateDialog = new DatePickerDialog(new ContextThemeWrapper(this, R.style.DialogTheme),
                                                           (picker, selectedYear, selectedMonth, selectedDay) -> onDateSet(picker, selectedYear, selectedMonth, selectedDay),
                                                           year, month, day);
        dateDialog.show();
    }

    @OnClick(R.id.games_txt_btn_apply)
    public void onChangeButtonSearchClick() {
        // Closes the keyboard, then reloads through presenter.loadDraws.
        hideKeyboard();
        presenter.loadDraws();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the config item triggers a reload, yet true is returned for every item.
        switch (item.getItemId()) {
            case R.id.menu_config:
                presenter.loadDraws();
                break;
        }
        return true;
    }

    /**
     * These static forwarders let the anonymous listeners above reach the activity's private
     * instance methods.
     */
    static void clearDateFieldFromTouch(DrawsActivity activity) {
        activity.clearDateInput();
    }

    static void clearIdFieldFromTouch(DrawsActivity activity) {
        activity.clearIdInput();
    }

    static void focusIdField(DrawsActivity activity) {
        activity.showIdKeyboard();
    }

    static DrawsAdapter getAdapter(DrawsActivity activity) {
        return activity.adapter;
    }

    /**
     * Starts the screen for a game id from a fragment, so the result comes back to that fragment's
     * onActivityResult.
     */
    public static void launch(Fragment fragment, String gameId) {
        Intent intent = new Intent(fragment.getContext(), DrawsActivity.class);
        intent.putExtra("GAME_ID", gameId);

        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

}
