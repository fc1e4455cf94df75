/*
 * The screen contract of the live draw presenter. It covers progress, the draw header with the
 * next draw time, the animation to start, each played step, the winning board with parity and
 * column, and either a wait in milliseconds or a countdown restart.
 */
package livedraw;

import gr.dorberen.data.model.remote.response.draws.Animation;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.model.remote.response.draws.Step;

import java.util.List;

/**
 * View contract of the kino live draw: the last draw's header, its animation played step by step,
 * the final board and the countdown to the next draw.
 */
public interface LiveDrawView {

    void setProgressVisible(boolean show);

    void showDraw(DrawResponse response, long frequency);

    void onAnimationLoaded(Animation animation);

    void showStep(Step winningStep);

    void showWinningDraw(List winningSteps, String winningParity, int winningColumnIndex);

    void scheduleNextDraw(long sinceNextDrawIn);

    void restartCountdown();

    void showErrorDialog();
}
