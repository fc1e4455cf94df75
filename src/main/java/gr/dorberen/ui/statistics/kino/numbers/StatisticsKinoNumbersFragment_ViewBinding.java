/*
 * ButterKnife binding for StatisticsKinoNumbersFragment. The constructor finds every required view
 * in the inflated layout, assigns it to the fragment's field and wires the two tab click handlers.
 * unbind reverses all of this once: it nulls the fields and removes the listeners. A second unbind
 * throws.
 */
package gr.dorberen.ui.statistics.kino.numbers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorberen.R;

public class StatisticsKinoNumbersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private StatisticsKinoNumbersFragment target;

  private View checkDelaysView;

  private View checkOccurrencesView;

  public StatisticsKinoNumbersFragment_ViewBinding(final StatisticsKinoNumbersFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // both the field and the handler, so that failure points at what needs the view.
    view = Utils.findRequiredView(source, R.id.check_delays, "field 'checkDelays' and method 'onDelaysClick'");
    target.checkDelays = Utils.castView(view, R.id.check_delays, "field 'checkDelays'", TextView.class);
    checkDelaysView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onDelaysClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelaysClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_occurrences, "field 'checkOccurrences' and method 'onOccurrencesClick'");
    target.checkOccurrences = Utils.castView(view, R.id.check_occurrences, "field 'checkOccurrences'", TextView.class);
    checkOccurrencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOccurrencesClick();
      }
    });
    // These views only need field assignment. findRequiredViewAsType both finds the view and
    // checks its type in one step.
    target.greenText = Utils.findRequiredViewAsType(source, R.id.green_text, "field 'greenText'", TextView.class);
    target.numberTitle = Utils.findRequiredViewAsType(source, R.id.number_title, "field 'numberTitle'", TextView.class);
    target.mDelaysSelectedView = Utils.findRequiredViewAsType(source, R.id.check_delays_selected, "field 'mDelaysSelectedView'", ImageView.class);
    target.mOccurrencesSelectedView = Utils.findRequiredViewAsType(source, R.id.check_occurrences_selected, "field 'mOccurrencesSelectedView'", ImageView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.statistics_number_constraint_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mStatisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.statistic_numbers_item_list, "field 'mStatisticsRecyclerView'", RecyclerView.class);
    target.orangeText = Utils.findRequiredViewAsType(source, R.id.orange_text, "field 'orangeText'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsKinoNumbersFragment target = this.target;
    // A second unbind, or an unbind after clearing, is rejected here instead of failing later on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkDelays = null;
    target.checkOccurrences = null;
    target.greenText = null;
    target.numberTitle = null;
    target.mDelaysSelectedView = null;
    target.mOccurrencesSelectedView = null;
    target.mConstraintLayout = null;
    target.mStatisticsRecyclerView = null;
    target.orangeText = null;

    // The two clickable views are kept in fields only so that their listeners can be detached
    // here. This stops the views from holding a reference back to the fragment.
    checkDelaysView.setOnClickListener(null);
    checkDelaysView = null;
    checkOccurrencesView.setOnClickListener(null);
    checkOccurrencesView = null;
  }
}
