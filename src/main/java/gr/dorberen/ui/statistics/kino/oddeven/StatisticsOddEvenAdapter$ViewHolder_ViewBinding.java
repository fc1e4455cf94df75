/*
 * ButterKnife binding for the odd/even adapter's ViewHolder. It fills the number and time
 * TextViews when the binding is created and nulls them on unbind.
 */
package gr.dorberen.ui.statistics.kino.oddeven;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.dorberen.R;

public class StatisticsOddEvenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticsOddEvenAdapter.ViewHolder target;

  public StatisticsOddEvenAdapter$ViewHolder_ViewBinding(
      final StatisticsOddEvenAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSelectionText = Utils.findRequiredViewAsType(source, R.id.number, "field 'mSelectionText'", TextView.class);
    target.mOddEventTime = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'mOddEventTime'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsOddEvenAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectionText = null;
    target.mOddEventTime = null;
  }
}
