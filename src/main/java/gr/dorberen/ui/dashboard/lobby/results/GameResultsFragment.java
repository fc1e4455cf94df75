/*
 * Shows the result of one draw inside the lobby. newInstance packs a game code and a draw string
 * into the fragment's arguments, setupListeners hands them to the presenter, and the presenter
 * calls back showResults. showResults fills the date, time and id, then draws the numbers in one
 * of two views: a Kino view for game id 1100 and a general results view for any other id. Tapping
 * either view logs an analytics event and opens the matching draw detail screen.
 */
package gr.dorberen.ui.dashboard.lobby.results;

import app.base.ButterKnifeFragment;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.FormatUtils;
import app.jalvedor.TypefaceCache;

import messaging.EmailSender;

import app.game.catalog.GameCodeNames;

import gameresults.ResultsContract;
import gameresults.ResultsPresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.ui.games.draws.draw.DrawActivity;
import gr.dorberen.ui.games.draws.draw.kino.KinoDrawActivity;
import gr.dorberen.views.results.KinoResultsView;
import gr.dorberen.views.results.ResultsView;

/**
 * presenter, drawableProvider and settings are assigned from outside through the static setters of
 * GameResultsFragmentInjector. The view binding class fills the view fields.
 */
public class GameResultsFragment extends ButterKnifeFragment implements ResultsContract {

    ResultsPresenter presenter;

    TypefaceCache drawableProvider;

    AppPreferences settings;

    @BindView(R.id.view_results)
    ResultsView mResultsView;

    @BindView(R.id.view_kino_results)
    KinoResultsView mKinoResultsView;

    @BindView(R.id.draw_txt_date)
    TextView mDrawDate;

    @BindView(R.id.draw_txt_time)
    TextView mDrawTime;

    @BindView(R.id.draw_txt_id)
    TextView mDrawId;

    @Override
    protected int getLayoutId() {
        return R.layout.ly_dash_draw;
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    protected void setupListeners() {
        // With no arguments nothing is loaded. The "GAME_ID" and "DRAW" keys must match the ones
        // newInstance writes.
        if (getArguments() != null) {
            presenter.loadDraw(getArguments()
                                .getString("GAME_ID"), getArguments()
                                                               .getString("DRAW"));
        }
    }

    @Override
    protected void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    /**
     * The order is swapped here: gameUrl goes under "DRAW" and gameCode under "GAME_ID".
     * setupListeners then passes them to loadDraw as code first, draw second.
     */
    public static GameResultsFragment newInstance(String gameCode, String gameUrl) {
        GameResultsFragment f = new GameResultsFragment();

        Bundle args = new Bundle();

        args.putString("DRAW", gameUrl);
        args.putString("GAME_ID", gameCode);

        f.setArguments(args);

        return f;
    }

    @Override
    public void showResults(DrawResponse drawResponse) {
        // A null response leaves every view as it was.
        if (drawResponse != null) {
            String gameId = drawResponse.getGameId();

            // Both the date and the time text come from the same draw time, split into a
            // day/month/year string and an hour:minute string.
            mDrawDate.setText(FormatUtils.formatDate("dd/MM/yyyy", drawResponse.getDrawTime()));
            mDrawTime.setText(FormatUtils.formatDate("HH:mm", drawResponse.getDrawTime()));
            mDrawId.setText(getString(R.string.game_results_format, drawResponse.getDrawId()));

            // This match is case-sensitive, unlike the 5103 and 5104 checks below. Only the chosen
            // view is made visible; the other keeps whatever visibility the layout gave it.
            if ("1100".equals(gameId)) {
                mKinoResultsView.setVisibility(View.VISIBLE);
                mKinoResultsView.setLanguage(settings.getString("LANGUAGE"));
                mKinoResultsView.setTextSize(presenter.getTextSize());
                mKinoResultsView.applyBallColors(presenter.getGameColors(gameId), drawableProvider);
                mKinoResultsView.setMaxItemsRow(10);
                mKinoResultsView.setOnClickListener((v) -> this.onKinoResultClick(drawResponse, v));
                mKinoResultsView.setNumbersFromStrings(drawResponse.getAllWinningNumbers(), drawResponse.hasWinningNumber());
                // The parity and column summary is shown only when both the winning numbers and
                // their side bets are present.
                if (drawResponse.getWinningNumbers() != null && drawResponse.getWinningNumbers().getSidebets() != null) {
                    mKinoResultsView.showSummary();
                    mKinoResultsView.setSummary(
                            drawResponse.getWinningNumbers().getSidebets().getWinningParity(),
                            drawResponse.getWinningNumbers().getSidebets().getWinningColumn()
                    );
                }
            } else {
                mResultsView.setVisibility(View.VISIBLE);
                mResultsView.setTextSize(presenter.getTextSize());
                // Only game 5103 with a winning number gets "+" as the first prefix. For example,
                // 5103 with hasWinningNumber true passes "+", while 5104, or 5103 with no winning
                // number, passes null. The second prefix is always null.
                mResultsView.setPrefixes("5103".equalsIgnoreCase(gameId) && drawResponse.hasWinningNumber() ? "+" : null, null);
                // The boolean is true for game ids 5104 and 5103, in any letter case, and false
                // for every other id.
                mResultsView.setNumbers(drawResponse.getAllWinningNumbers(), "5104".equalsIgnoreCase(gameId) || "5103".equalsIgnoreCase(gameId));
                mResultsView.applyBallColors(presenter.getGameColors(gameId), drawableProvider.getTypeface(R.font.font_regular));
                mResultsView.setMaxItemsRow(10);
                mResultsView.setOnClickListener(v -> this.onResultClick(gameId, drawResponse, v));
            }
        }

    }

    /**
     * Logs under a name looked up from the game code, then either shows the offline message or
     * opens the detail screen. requireActivity throws if the fragment is no longer attached.
     */
    private void onResultClick(String gameCode, DrawResponse drawResponse, View v) {
        AnalyticsLogger.logEventPlaceholder(getActivity(), "GENERAL", String.format("PAST_DRAW_%s", GameCodeNames.getNameForCode(gameCode)));

        // The null check runs first, so a draw without an id goes to DrawActivity instead of
        // failing on equals.
        if (drawResponse.getDrawId() != null && drawResponse.getDrawId()
                .equals("2454")) {
            EmailSender.showMessage(requireActivity(), getString(R.string.audit_offline_msg));
        } else {
            DrawActivity.start(requireActivity(), gameCode, drawResponse);
        }
    }

    /**
     * Logs with the fixed label "KENO" and opens the Kino detail screen by draw id alone, without
     * the offline-message check used for other games.
     */
    private void onKinoResultClick(DrawResponse drawResponse, View v) {
        AnalyticsLogger.logEventPlaceholder(getActivity(), "GENERAL", String.format("PAST_DRAW_%s", "KENO"));
        KinoDrawActivity.start(getActivity(), drawResponse.getDrawId());
    }

}
