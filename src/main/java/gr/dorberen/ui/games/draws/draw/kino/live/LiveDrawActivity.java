/*
 * Runs the live Kino draw screen: an 80-ball grid and a 10-column strip start with placeholder
 * steps in initViews, and presenter callbacks then repaint them, either one step at a time through
 * showStep or all at once through showWinningDraw, while the odd, even and draw labels are
 * highlighted alongside. The presenter is attached in injectDependencies and refreshed in
 * onResume. scheduleNextDraw posts a delayed startCountdown that clears the board and runs an
 * on-screen countdown, and at its one-second tick the presenter is refreshed again; onStop drops
 * the pending post and cancels the countdown. The game looked up in injectDependencies supplies
 * the logo, colours and the id used by the play button.
 */
package gr.dorberen.ui.games.draws.draw.kino.live;

import app.jalvedor.AppPreferences;
import app.jalvedor.AnalyticsLogger;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameDataManager;
import app.jalvedor.GameNavigator;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import livedraw.LiveDrawPresenter;
import livedraw.LiveDrawView;

import app.dialog.ButtonChoiceCallback;

import timber.log.Timber;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.binaryfork.spanny.Spanny;
import com.github.florent37.viewanimator.ViewAnimator;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.draws.Animation;
import gr.dorberen.data.model.remote.response.draws.ColumnItem;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.model.remote.response.draws.Step;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.utils.layout.NonScrollableGridLayoutManager;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import adapters.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * LiveDrawActivity: shows the Kino live draw view with balls, sidebets and animations.
 */
public class LiveDrawActivity extends BaseActivity implements LiveDrawView, ButtonChoiceCallback {

    /* Views */
    @BindView(R.id.recyclerview_all_game_balls) RecyclerView mRecyclerView;
    @BindView(R.id.play_btn) TextView mPlayBtn;
    @BindView(R.id.draw_id) TextView mDrawId;
    @BindView(R.id.draw_time) TextView mDrawTime;
    @BindView(R.id.live_draw_kino_title) TextView mLiveDrawKinoTitle;
    @BindView(R.id.count_down_background) View mCountDownBackground;
    @BindView(R.id.count_down_timer_text) TextView mCountDownTimerText;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.sb_odds) TextView mOddsText;
    @BindView(R.id.sb_evens) TextView mEvensText;
    @BindView(R.id.sb_draw) TextView mDrawText;
    @BindView(R.id.recyclerview_columns) RecyclerView mColumnsRecycler;

    /* Injections */
    @Inject LiveDrawPresenter presenter;
    @Inject AppPreferences preferences;
    @Inject GameDataManager gameProvider;
    @Inject TypefaceCache fontProvider;

    /* game */
    private GameUI game;

    /* Properties */
    private MaterialDialog dialog; //error dialog shown when no animation is available

    /* Countdown timer & handler for next draw countdown */
    private CountDownTimer countDownTimer;
    /**
     * Holds the delayed startCountdown post so onStop can remove it; a new Handler is created on
     * each scheduleNextDraw call.
     */
    private Handler handler;

    private boolean isLive = false;

    /**
     * Ball grid adapter; its items are replaced whole by resetBalls and showWinningDraw and
     * patched one ball at a time by showStep.
     */
    private LiveDrawAdapter drawAdapter;
    /**
     * Column side-bet strip; selection is set by column index in showStep and showWinningDraw and
     * cleared by resetBalls.
     */
    private LiveDrawColumnsAdapter columnsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_draw;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        // Resolves the game's local logo name to a drawable id; getIdentifier returns 0 when no
        // drawable has that name.
        return getResources().getIdentifier(game.getLogoLocal(), "drawable", getPackageName());
    }

    @Override
    protected String getLogoUrl() {
        return game.getLogoUrl();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    /**
     * Resets the board and starts the given animation
     */
    @Override
    public void onAnimationLoaded(final Animation animation) {

        // The board is cleared first so balls lit by the previous animation do not carry over into
        // the new one.
        resetBalls();
        presenter.showAnimation(animation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Runs 11 s with a tick every second; each tick shows the remaining whole seconds, e.g.
        // 4200 ms left shows 4.
        countDownTimer = new CountDownTimer(11000, 1000) {
            public void onTick(long key) {
                mCountDownBackground.setVisibility(View.VISIBLE);
                mCountDownTimerText.setVisibility(View.VISIBLE);
                mCountDownTimerText.setText(String.valueOf(key / 1000));

                // Each digit pulses from normal to three times its size and back over one second,
                // matching the tick interval.
                ViewAnimator.animate(mCountDownTimerText)
                    .scale(1f, 3f, 1f)
                    .accelerate()
                    .duration(1000)
                    .onStop(() -> hideCountdownAtOneSecond(key))
                    .start();
            }

            private void hideCountdownAtOneSecond(long key) {
                // Only the tick with 1000 to 1999 ms left hides the overlay and asks the presenter
                // to refresh, once its pulse animation stops; the null check skips the refresh
                // when no presenter is set.
                boolean is1Sec = key / 1000 == 1;
                if (is1Sec) {
                    mCountDownTimerText.setVisibility(View.GONE);
                    mCountDownBackground.setVisibility(View.GONE);
                    if (presenter != null) {
                        presenter.refresh();
                    }
                }
            }

            // Hides the overlay at the end whether or not the one-second tick already did.
            public void onFinish() {
                mCountDownTimerText.setVisibility(View.GONE);
                mCountDownBackground.setVisibility(View.GONE);
            }

        };

        // Fills the play button before any draw arrives; a frequency of 0 leaves the date part
        // empty.
        showPlayButtonText(0);
    }

    @OnClick({R.id.play_btn})
    public void onPlayButtonClicked() {
        // The result is set before finishing so the caller sees RESULT_OK; the dashboard is then
        // opened on this game's id.
        setResult(RESULT_OK);
        finish();
        DashboardActivity.Launcher.launchWithGame(this, game.getGameId());
    }

    @Override
    protected void initViews() {
        // applyColors reads game, so game must already be set when initViews runs.
        applyColors();

        //Initialise list for draw adapter
        List<Step> steps = new ArrayList<Step>();
        // Placeholder steps numbered 1 to 80, one per ball, with no winning or bonus flag set.
        for (int i = 1; i <= 80; i++) {
            Step item = new Step();
            item.setHopToNumber(String.valueOf(i));
            steps.add(item);
        }
        //Initialise list for columns adapter
        List<ColumnItem> columnItems = new ArrayList<ColumnItem>();
        // Columns 1 to 10 for the column side bet.
        for (int i = 1; i <= 10; i++) {
            columnItems.add(new ColumnItem(i));
        }
        drawAdapter = new LiveDrawAdapter();
        // Game and dimensions are handed to the adapter before it is attached, because its view
        // holders read them when they are created.
        drawAdapter.setGame(game);
        // Ten spans, so the 80 balls fill 8 rows of 10; scrolling is off so the grid stays fixed.
        NonScrollableGridLayoutManager gridLayoutManager = new NonScrollableGridLayoutManager(this, 10);
        gridLayoutManager.setScrollEnabled(false);
        drawAdapter.setDimens(preferences.getInt("BALL_DIMENS"), preferences.getFloat("TEXT_DIMENS"));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        ((androidx.recyclerview.widget.SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and their duration is zero, so each per-ball notify redraws in
        // place instead of cross-fading.
        mRecyclerView.getItemAnimator().setChangeDuration(0);

        // A 1 dp gap converted to pixels, shared by the spacing decorations of both lists.
        int dividerWidth = ViewUtils.dpToPx(this, 1);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(dividerWidth));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(drawAdapter);
        drawAdapter.setItems(steps);

        // Column items use the stored language and the same ball and text sizes as the grid.
        columnsAdapter = new LiveDrawColumnsAdapter(preferences.getString("LANGUAGE"), preferences.getInt("BALL_DIMENS"), preferences.getFloat("TEXT_DIMENS"));
        mColumnsRecycler.setLayoutManager(new LinearLayoutWrapperManager(this, RecyclerView.HORIZONTAL, false));
        mColumnsRecycler.setHasFixedSize(true);
        mColumnsRecycler.addItemDecoration(new SpaceItemDecoration(dividerWidth));
        ((androidx.recyclerview.widget.SimpleItemAnimator) mColumnsRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mColumnsRecycler.setAdapter(columnsAdapter);
        columnsAdapter.setItems(columnItems);
    }

    /**
     * Shows the draw id, the draw time and the play button text
     */
    @Override
    public void showDraw(DrawResponse response, long frequency) {
        // Only the id and time are read from the response; frequency is formatted as the date on
        // the play button.
        showDrawInfo(response.getDrawId(), response.getDrawTime());
        //Show text
        showPlayButtonText(frequency);
    }

    @Override
    public void showWinningDraw(List winningSteps, String winningParity, int winningColumnIndex) {
        //Iterate and locate the winning steps
        List<Step> winningDraws = new ArrayList<Step>();
        // Rebuilds all 80 balls. For each number every winning step is scanned, and a match on hop
        // number (compared as text, case ignored) copies its bonus and winning flags, so numbers
        // with no match stay plain and, if two steps share a number, the later one's flags are
        // kept.
        for (int i = 1; i <= 80; i++) {
            Step item = new Step();
            for (Step winningStep: (List<Step>) winningSteps) {
                if (String.valueOf(i).equalsIgnoreCase(winningStep.getHopToNumber())) {
                    item.setBonusNumber(winningStep.getBonusNumber());
                    item.setWinningNumber(winningStep.getWinningNumber());
                }
            }
            item.setHopToNumber(String.valueOf(i));
            winningDraws.add(item);
        }

        // The whole list is replaced and redrawn, unlike showStep, which updates one ball.
        drawAdapter.setItems(winningDraws);
        drawAdapter.notifyDataSetChanged();

        // Side bets
        highlightParity(winningParity, true);
        // Parity and column are shown in the winning (selected) state rather than the in-progress
        // (activated) state.
        columnsAdapter.selectItem(winningColumnIndex, true);
        Timber.d("The winning parity of this draw is: %s", winningParity);
        Timber.d("The winning column of this draw is: %d", winningColumnIndex);
    }

    @Override
    public void showStep(Step winningStep) {
        //Update current board
        drawAdapter.updateWinningStep(winningStep, mRecyclerView);

        // Side bets
        if(winningStep.getSideBets() != null) {
            // Only a step that is both a bonus and a winning number shows the side bets as final;
            // any other step shows them as in progress, and a step without side bets leaves the
            // labels as they are.
            if (winningStep.getBonusNumber() && winningStep.getWinningNumber()) {
                highlightParity(winningStep.getSideBets().getWinningParity(), true);
                columnsAdapter.selectItem(winningStep.getSideBets().getWinningColumn(), true);
            } else {
                highlightParity(winningStep.getSideBets().getWinningParity(), false);
                columnsAdapter.selectItem(winningStep.getSideBets().getWinningColumn(), false);
            }
            Timber.d("The winning parity of this step is: %s", winningStep.getSideBets().getWinningParity());
            Timber.d("The winning column of this step is: %d", winningStep.getSideBets().getWinningColumn());
        }
    }

    /**
     * Runs from the post set up in scheduleNextDraw; the board is cleared before the countdown so
     * the overlay sits over an empty grid.
     */
    private void startCountdown() {
        resetBalls();
        countDownTimer.start();
        Timber.d("Countdown started");
    }

    @Override
    public void restartCountdown() {
        // Restarts without clearing the board, unlike startCountdown; CountDownTimer.start begins
        // again from the full 11 s.
        countDownTimer.start();
    }

    @Override
    public void scheduleNextDraw(long sinceNextDrawIn) {
        Timber.d("Next draw will be done in: %s", String.valueOf(sinceNextDrawIn));
        // Wait until the next draw is due
        handler = new Handler();
        handler.postDelayed(this::startCountdown, sinceNextDrawIn);
    }

    /**
     * Shows a dialog telling the user that no live animation is available
     */
    @Override
    public void showErrorDialog() {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated errors do not stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = DialogFactory.createErrorDialog(this, this, R.string.no_animation_available, 4);
        }
    }

    @Override
    public void onButtonClicked(MaterialDialog dialog, int buttonId) {
        // Button id 4 opens the Wi-Fi settings and id 7 closes this screen; other ids do nothing.
        if (buttonId == 4) {
            GameNavigator.openWifiSettings(this);
        }
        else if (buttonId == 7) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super so the result is in place when the activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground asks the presenter to refresh, since onStop dropped any
        // pending countdown.
        presenter.refresh();
        AnalyticsLogger.trackScreenPlaceholder(this, "LIVE_DRAW");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the pending startCountdown so it does not fire while the screen is stopped. The
        // running countdown is cancelled and its overlay hidden here, because onFinish does not
        // run after cancel.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            mCountDownTimerText.setVisibility(View.GONE);
            mCountDownBackground.setVisibility(View.GONE);
        }
    }

    @Override
    protected void injectDependencies() {
        presenter.attach(this);
        // game stays null until this point; the logo, bar colour, view colours and play button all
        // read it.
        game = gameProvider.findGame("1100");
    }

    @Override
    protected void releaseResources() {
        // Detaches the presenter, pairing with the attach in injectDependencies.
        presenter.detach();
    }

    /**
     * Puts all 80 balls back to plain and clears the parity labels and the column selection.
     */
    private void resetBalls() {
        //Reset current board
        List<Step> steps = new ArrayList<>();
        for (int i = 1; i <= 80; i++) {
            Step item = new Step();
            item.setHopToNumber(String.valueOf(i));
            steps.add(item);
        }
        drawAdapter.setItems(steps);
        drawAdapter.notifyDataSetChanged();
        resetSelection(false);
        columnsAdapter.clearSelection();
    }

    private void resetSelection(boolean status) {
        // With all three flags false, both branches of setParitySelection clear selected and
        // activated alike, so status does not change the result.
        setParitySelection(false, false, false, status);
    }

    private void applyColors() {
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Falls back to white when the game has no getJalveDor value; the same colour tints the
        // id, the time and the ball grid.
        String secondaryColor = game.getJalveDor() == null ? "#FFFFFF" : game.getJalveDor().getStatisticsPrimaryColor();
        mDrawId.setBackgroundColor(ViewUtils.parseColorOrDefault(secondaryColor));
        mDrawTime.setBackgroundColor(ViewUtils.parseColorOrDefault(secondaryColor));
        mRecyclerView.setBackgroundColor(ViewUtils.parseColorOrDefault(secondaryColor));
        // The play button takes the colour of the game's default result ball.
        mPlayBtn.setBackgroundColor(game.getResultBallColor("default"));
    }

    @Override
    protected String getBarColor() {
        return game.getPrimaryColor();
    }

    private void showDrawInfo(String drawId, long drawTime) {
        mDrawId.setText(getString(R.string.draw_name, drawId));

        // The date is shown in white and followed by a comma, then the time in the KinoDrawDate
        // style and regular font, with no space between them (dd/MM/yyyy,HH:mm).
        Spanny time = new Spanny(FormatUtils.formatDate("dd/MM/yyyy", drawTime) + ",", new ForegroundColorSpan(Color.WHITE))
                .append(FormatUtils.formatDate("HH:mm", drawTime), new TextAppearanceSpan(this, R.style.KinoDrawDate), new ForegroundColorSpan(Color.WHITE), new CustomTypefaceSpan(fontProvider.getTypeface(R.font.font_regular)));
        mDrawTime.setText(time);
    }

    private void showPlayButtonText(long frequency) {

        //Show text
        String playInfoTxt = getString(R.string.live_draw_btn_title);
        // Three styled parts: the title in semi-bold and a newline, the slogan in regular and a
        // space, then the date in semi-bold.
        Spanny spanny = new Spanny(playInfoTxt, new TextAppearanceSpan(this, R.style.KinoDrawsButtonTitle), new CustomTypefaceSpan(fontProvider.getTypeface(R.font.font_semi_bold))).append("\n");
        String slogan = getString(R.string.live_draw_btn_slogan);
        spanny.append(slogan, new TextAppearanceSpan(this, R.style.KinoDrawsButtonSlogan), new CustomTypefaceSpan(fontProvider.getTypeface(R.font.font_regular))).append(" ");
        // frequency is treated as a timestamp; 0 or less leaves the date empty, so the text ends
        // with the slogan and a space.
        String date = frequency > 0 ? FormatUtils.formatDate("dd/MM/yyyy, HH:mm", frequency) : "";
        spanny.append(date, new TextAppearanceSpan(this, R.style.KinoDrawsButtonDate), new CustomTypefaceSpan(fontProvider.getTypeface(R.font.font_semi_bold)));
        mPlayBtn.setText(spanny);
    }


    @Override
    public void setProgressVisible(boolean show) {
        // Null when the views are not bound, in which case the call is ignored.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void highlightParity(String parity, boolean isWinning) {
        // "odd", "even" and "draw" each light one label; any other string leaves the labels
        // unchanged, and null clears all three.
        if (parity != null) {
            switch (parity) {
                case "odd":
                    setParitySelection(true, false, false, isWinning);
                    break;
                case "even":
                    setParitySelection(false, false, true, isWinning);
                    break;
                case "draw":
                    setParitySelection(false, true, false, isWinning);
                    break;
            }
        } else {
            resetSelection(isWinning);
        }
    }

    /**
     * Two visual levels: in progress uses activated and clears selected, winning uses selected and
     * clears activated, so a label never shows both at once.
     */
    private void setParitySelection(boolean isOdd, boolean isDraw, boolean isEven, boolean isWinning) {
        if (!isWinning) {
            mOddsText.setSelected(false);
            mDrawText.setSelected(false);
            mEvensText.setSelected(false);
            mOddsText.setActivated(isOdd);
            mDrawText.setActivated(isDraw);
            mEvensText.setActivated(isEven);
        } else {
            mOddsText.setActivated(false);
            mDrawText.setActivated(false);
            mEvensText.setActivated(false);
            mOddsText.setSelected(isOdd);
            mDrawText.setSelected(isDraw);
            mEvensText.setSelected(isEven);
        }
    }
}
