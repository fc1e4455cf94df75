/*
 * Drives the kino live draw screen. refresh loads the last draw together with the active one. When
 * the last draw is new, it is stored and shown, and its animation is passed to the view through
 * onAnimationLoaded. Playback runs through showAnimation: steps appear one at a time on the main
 * thread, then the winning steps are shown with the side bets and the next draw is scheduled.
 * lastDraw, nextDrawTime and playing are shared by these callbacks, and detach cancels every
 * subscription.
 */
package livedraw;

import gr.dorberen.data.model.remote.response.draws.Animation;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.model.remote.response.draws.LastActiveDrawResponse;
import gr.dorberen.data.model.remote.response.draws.SideBets;
import gr.dorberen.data.model.remote.response.draws.Step;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.DrawsRepository;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Kino live draw: loads the last draw with its animation and the active (next) draw, plays the
 * animation's steps, each after its duration, then shows the final board and waits for the next
 * draw. A refresh that finds the draw already shown waits again instead of replaying it.
 */
public class LiveDrawPresenter {

    private final DrawsRepository drawsRepository;
    /**
     * Holds the load, playback and timer subscriptions. clear in detach cancels them all but
     * leaves the container usable, so the presenter can be attached and refreshed again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LiveDrawView view;
    /**
     * The draw last shown. Its id tells a repeated refresh apart from a new result.
     */
    private DrawResponse lastDraw;
    /**
     * Compared with System.currentTimeMillis() in scheduleNextDraw, so it is read as epoch
     * milliseconds.
     */
    private long nextDrawTime;
    /**
     * The current playback. Null or disposed means nothing is playing.
     */
    private Disposable playing;

    public LiveDrawPresenter(DrawsRepository drawsRepository) {
        this.drawsRepository = drawsRepository;
    }

    public void attach(LiveDrawView view) {
        this.view = view;
    }

    public void detach() {
        disposables.clear();
        view = null;
    }

    public void refresh() {
        disposables.add(drawsRepository.getLastDrawWithActive("1100", true).subscribe(this::onDraws));
    }

    private void onDraws(StateWrapper<LastActiveDrawResponse> state) {
        // A loading state only turns the progress indicator on. The next state turns it off before
        // being handled.
        if (state.getStatus() == StateWrapper.Status.LOADING) {
            view.setProgressVisible(true);
            return;
        }
        view.setProgressVisible(false);
        DrawResponse last = state.getData() != null ? state.getData().getLastDraw() : null;
        // Any state other than success, or a draw whose animation has no steps, is treated as an
        // error, so an empty animation is never played.
        if (state.getStatus() != StateWrapper.Status.SUCCESS || last == null || last.getAnimation() == null
                || last.getAnimation().getSteps() == null || last.getAnimation().getSteps().isEmpty()) {
            view.showErrorDialog();
            return;
        }
        // The next draw time is updated even on a repeat, so the wait is always measured from the
        // newest value.
        nextDrawTime = state.getData().getActiveDrawTime();
        if (lastDraw != null && lastDraw.getDrawId().equals(last.getDrawId())) {
            // The next result is not out yet; a draw still playing schedules itself when it ends.
            if (playing == null || playing.isDisposed()) scheduleNextDraw();
            return;
        }
        lastDraw = last;
        view.showDraw(last, nextDrawTime);
        view.onAnimationLoaded(last.getAnimation());
    }

    /**
     * Each step shows after its own duration; after the last one the drawn numbers stay on the board.
     */
    public void showAnimation(Animation animation) {
        if (playing != null) playing.dispose();
        // Disposing any earlier playback keeps two animations from writing to the board at once.
        // concatMap starts each step's timer only after the previous step has been emitted, so the
        // delays add up: durations 500 and 300 show the steps at 500 and 800 ms. An error ends
        // playback with the dialog and no final board. Completion shows the result.
        playing = Flowable.fromIterable(animation.getSteps())
                .concatMap(step -> Flowable.timer(step.getDuration(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).map(tick -> step))
                .subscribe(step -> view.showStep(step), throwable -> view.showErrorDialog(), () -> showResult(animation));
        disposables.add(playing);
    }

    private void showResult(Animation animation) {
        List<Step> winning = new ArrayList<>();
        for (Step step : animation.getSteps()) {
            // Only steps flagged as winning numbers go on the final board.
            if (step.getWinningNumber()) winning.add(step);
        }
        // Missing side bets give a null parity and column 0.
        SideBets sideBets = lastDraw.getWinningNumbers() != null ? lastDraw.getWinningNumbers().getSidebets() : null;
        view.showWinningDraw(winning, sideBets != null ? sideBets.getWinningParity() : null,
                sideBets != null ? sideBets.getWinningColumn() : 0);
        scheduleNextDraw();
    }

    /**
     * Waits for the next draw's time, or polls again with the countdown when that time has passed:
     * once the countdown that asked for this refresh has ended (it has under a second left), as a
     * countdown started while it runs would tick twice.
     */
    private void scheduleNextDraw() {
        // A next draw 30000 ms ahead gives a wait of 30000. A time that has already passed gives
        // zero or less.
        long sinceNextDrawIn = nextDrawTime - System.currentTimeMillis();
        if (sinceNextDrawIn > 0) {
            view.scheduleNextDraw(sinceNextDrawIn);
        } else {
            // When the time has passed, the presenter waits a fixed 2 seconds on the main thread
            // and then asks the view to restart its countdown. The timer is kept in disposables,
            // so detach cancels it.
            disposables.add(Flowable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(tick -> view.restartCountdown()));
        }
    }
}
