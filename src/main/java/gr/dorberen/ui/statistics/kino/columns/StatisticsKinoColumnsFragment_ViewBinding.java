/*
 * Copies the fragment's container, list, title, logo and header text views into its fields by
 * looking up each required id in the fragment's root view, and clears them on unbind. All lookups
 * happen in the constructor, so the layout must contain every id. Unbind must run only once: the
 * first call drops the target and a second call throws IllegalStateException. After unbind the
 * fragment's view fields are null, so code that runs later must not touch them.
 */
package gr.dorberen.ui.statistics.kino.columns;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;

import butterknife.Unbinder;

import gr.dorberen.R;

public class StatisticsKinoColumnsFragment_ViewBinding implements Unbinder {
    private StatisticsKinoColumnsFragment target;

    public StatisticsKinoColumnsFragment_ViewBinding(StatisticsKinoColumnsFragment statisticsKinoColumnsFragment, View view) {
        this.target = statisticsKinoColumnsFragment;
        statisticsKinoColumnsFragment.mConstraintLayout = ViewFinder.findRequiredViewAsType(view, R.id.constraint_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
        // The recycler view is typed so that onViewReady can set its layout manager, item animator
        // and adapter directly.
        statisticsKinoColumnsFragment.mStatisticsRecyclerView = ViewFinder.findRequiredViewAsType(view, R.id.statistics_number_recyclerview, "field 'mStatisticsRecyclerView'", RecyclerView.class);
        statisticsKinoColumnsFragment.numberTitle = ViewFinder.findRequiredViewAsType(view, R.id.statistics_number_title, "field 'numberTitle'", TextView.class);
        statisticsKinoColumnsFragment.mSideBetsLogo = ViewFinder.findRequiredViewAsType(view, R.id.statistics_num_logo, "field 'mSideBetsLogo'", ImageView.class);
        statisticsKinoColumnsFragment.mColumnsOccurrencesTxt = ViewFinder.findRequiredViewAsType(view, R.id.statistics_columns_occurrences, "field 'mColumnsOccurrencesTxt'", TextView.class);
        statisticsKinoColumnsFragment.mColumnsDelaysTxt = ViewFinder.findRequiredViewAsType(view, R.id.statistics_columns_delays, "field 'mColumnsDelaysTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        StatisticsKinoColumnsFragment statisticsKinoColumnsFragment = this.target;
        if (statisticsKinoColumnsFragment != null) {
            // Dropping the target first is what makes a second unbind fail rather than clear the
            // fields again.
            this.target = null;
            statisticsKinoColumnsFragment.mConstraintLayout = null;
            statisticsKinoColumnsFragment.mStatisticsRecyclerView = null;
            statisticsKinoColumnsFragment.numberTitle = null;
            statisticsKinoColumnsFragment.mSideBetsLogo = null;
            statisticsKinoColumnsFragment.mColumnsOccurrencesTxt = null;
            statisticsKinoColumnsFragment.mColumnsDelaysTxt = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
