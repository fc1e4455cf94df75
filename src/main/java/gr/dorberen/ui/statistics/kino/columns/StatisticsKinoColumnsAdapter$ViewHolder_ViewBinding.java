/*
 * Copies each row view of the columns adapter's holder into that holder's fields by looking up its
 * required id in the row view, and clears all those fields again on unbind. The constructor does
 * every lookup at once, so the row layout must contain each id. Unbind may run only once: the
 * first call drops the target, and a second call then throws IllegalStateException.
 */
package gr.dorberen.ui.statistics.kino.columns;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import binding.ViewFinder;

import butterknife.Unbinder;

import gr.dorberen.R;

public class StatisticsKinoColumnsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StatisticsKinoColumnsAdapter.ViewHolder target;

    public StatisticsKinoColumnsAdapter$ViewHolder_ViewBinding(StatisticsKinoColumnsAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mBallView = ViewFinder.findRequiredViewAsType(view, R.id.statistics_number, "field 'mBallView'", TextView.class);
        viewHolder.mValueFrequenciesTxt = ViewFinder.findRequiredViewAsType(view, R.id.statistics_columns_frequencies, "field 'mValueFrequenciesTxt'", TextView.class);
        viewHolder.mValueOverduesTxt = ViewFinder.findRequiredViewAsType(view, R.id.statistics_columns_overdues, "field 'mValueOverduesTxt'", TextView.class);
        // The two bars are looked up as plain View with no type check, because the adapter only
        // sets their width and background colour.
        viewHolder.mBarOccurrences = ViewFinder.findRequiredView(view, R.id.statistics_bar_occurrences, "field 'mBarOccurrences'");
        viewHolder.mBarDelays = ViewFinder.findRequiredView(view, R.id.statistics_bar_delays, "field 'mBarDelays'");
        viewHolder.mGuideline = ViewFinder.findRequiredViewAsType(view, R.id.guideline, "field 'mGuideline'", Guideline.class);
        viewHolder.mGuideline1 = ViewFinder.findRequiredViewAsType(view, R.id.guideline1, "field 'mGuideline1'", Guideline.class);
    }

    @Override
    public void unbind() {
        StatisticsKinoColumnsAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // The target is dropped before the fields are cleared, which is what makes a repeated
            // unbind reach the exception below.
            this.target = null;
            viewHolder.mBallView = null;
            viewHolder.mValueFrequenciesTxt = null;
            viewHolder.mValueOverduesTxt = null;
            viewHolder.mBarOccurrences = null;
            viewHolder.mBarDelays = null;
            viewHolder.mGuideline = null;
            viewHolder.mGuideline1 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
