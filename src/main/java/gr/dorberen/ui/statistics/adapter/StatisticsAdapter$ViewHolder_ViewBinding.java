/*
 * Fills the six view fields of a statistics number row holder from its item view by id, and unbind
 * nulls those same six fields. The stored target is cleared first, so the binding can be released
 * only once; a second unbind throws IllegalStateException.
 */
package gr.dorberen.ui.statistics.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import binding.ViewFinder;

import gr.dorberen.R;

public class StatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.ViewHolder target;

  public StatisticsAdapter$ViewHolder_ViewBinding(StatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mBallView = ViewFinder.findRequiredViewAsType(source, R.id.ball_view, "field 'mBallView'", TextView.class);
    target.mValueTxt = ViewFinder.findRequiredViewAsType(source, R.id.value_txt, "field 'mValueTxt'", TextView.class);
    target.mIndexTxt = ViewFinder.findRequiredViewAsType(source, R.id.index_txt, "field 'mIndexTxt'", TextView.class);
    // The bar is fetched without a cast, as a plain View; the adapter only sets its width and
    // background color.
    target.mBar = ViewFinder.findRequiredView(source, R.id.bar, "field 'mBar'");
    // The two guidelines mark where the bar may end, with and without the position label; the
    // adapter measures bar width against them.
    target.mGuideline = ViewFinder.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    target.mGuideline1 = ViewFinder.findRequiredViewAsType(source, R.id.guideline1, "field 'mGuideline1'", Guideline.class);
  }

  @Override
  public void unbind() {
    StatisticsAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields is what makes any later unbind fail fast.
    this.target = null;

    target.mBallView = null;
    target.mValueTxt = null;
    target.mIndexTxt = null;
    target.mBar = null;
    target.mGuideline = null;
    target.mGuideline1 = null;
  }
}
