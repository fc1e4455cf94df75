/*
 * Connects LiveDrawActivity's view fields to the views found in the inflated layout and forwards
 * clicks on the play button to onPlayButtonClicked, then undoes both in unbind. The parent binding
 * is set up first in the constructor and is unbound last.
 */
package gr.dorberen.ui.games.draws.draw.kino.live;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import binding.ClickListener;
import binding.ViewFinder;

public class LiveDrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveDrawActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View playButtonView;

    public LiveDrawActivity_ViewBinding(LiveDrawActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = ViewFinder.findViewAsType(source, R.id.recyclerview_all_game_balls, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // Found once as a plain View, then cast for the field and reused for the click listener.
        view = ViewFinder.findView(source, R.id.play_btn, "field 'mPlayBtn' and method 'onPlayButtonClicked'");
        target.mPlayBtn = ViewFinder.castView(view, R.id.play_btn, "field 'mPlayBtn'", TextView.class);
        playButtonView = view;
        // Each click calls onPlayButtonClicked on the target bound here.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayButtonClicked();
            }
        });
        target.mDrawId = ViewFinder.findViewAsType(source, R.id.draw_id, "field 'mDrawId'", TextView.class);
        target.mDrawTime = ViewFinder.findViewAsType(source, R.id.draw_time, "field 'mDrawTime'", TextView.class);
        target.mLiveDrawKinoTitle = ViewFinder.findViewAsType(source, R.id.live_draw_kino_title, "field 'mLiveDrawKinoTitle'", TextView.class);
        target.mCountDownBackground = ViewFinder.findView(source, R.id.count_down_background, "field 'mCountDownBackground'");
        target.mCountDownTimerText = ViewFinder.findViewAsType(source, R.id.count_down_timer_text, "field 'mCountDownTimerText'", TextView.class);
        target.mProgressBar = ViewFinder.findViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mOddsText = ViewFinder.findViewAsType(source, R.id.sb_odds, "field 'mOddsText'", TextView.class);
        target.mEvensText = ViewFinder.findViewAsType(source, R.id.sb_evens, "field 'mEvensText'", TextView.class);
        target.mDrawText = ViewFinder.findViewAsType(source, R.id.sb_draw, "field 'mDrawText'", TextView.class);
        target.mColumnsRecycler = ViewFinder.findViewAsType(source, R.id.recyclerview_columns, "field 'mColumnsRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LiveDrawActivity target = this.target;
        if (target == null) {
            // A second unbind throws, since target is cleared on the first.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Fields are nulled so the activity holds no views after unbinding; code that reads them
        // later must check for null, as setProgressVisible does.
        target.mRecyclerView = null;
        target.mPlayBtn = null;
        target.mDrawId = null;
        target.mDrawTime = null;
        target.mLiveDrawKinoTitle = null;
        target.mCountDownBackground = null;
        target.mCountDownTimerText = null;
        target.mProgressBar = null;
        target.mOddsText = null;
        target.mEvensText = null;
        target.mDrawText = null;
        target.mColumnsRecycler = null;

        playButtonView.setOnClickListener(null);
        playButtonView = null;

        // The parent unbind runs after this class's own clean-up.
        super.unbind();
    }
}
