/*
 * Binds GameResultsFragment's two result views and three draw text views to its fields by id.
 * unbind nulls them again, so the fragment holds no views afterwards.
 */
package gr.dorberen.ui.dashboard.lobby.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import gr.dorberen.R;
import gr.dorberen.views.results.KinoResultsView;
import gr.dorberen.views.results.ResultsView;

import viewbinding.ViewFinder;

public class GameResultsFragment_ViewBinding implements Unbinder {
    private GameResultsFragment target;

    /**
     * Each lookup asks for a view of the given class, and the quoted string names the field it
     * fills.
     */
    public GameResultsFragment_ViewBinding(GameResultsFragment target, View source) {
        this.target = target;

        target.mResultsView = ViewFinder.findRequiredViewAsType(source, R.id.view_results, "field 'mResultsView'", ResultsView.class);
        target.mKinoResultsView = ViewFinder.findRequiredViewAsType(source, R.id.view_kino_results, "field 'mKinoResultsView'", KinoResultsView.class);

        target.mDrawDate = ViewFinder.findRequiredViewAsType(source, R.id.draw_txt_date, "field 'mDrawDate'", TextView.class);
        target.mDrawTime = ViewFinder.findRequiredViewAsType(source, R.id.draw_txt_time, "field 'mDrawTime'", TextView.class);
        target.mDrawId = ViewFinder.findRequiredViewAsType(source, R.id.draw_txt_id, "field 'mDrawId'", TextView.class);
    }

    @Override
    public void unbind() {
        GameResultsFragment target = this.target;
        // A second unbind throws, because the first call cleared target. There is no base binding
        // here, so nothing further is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResultsView = null;
        target.mKinoResultsView = null;
        target.mDrawDate = null;
        target.mDrawTime = null;
        target.mDrawId = null;
    }
}
