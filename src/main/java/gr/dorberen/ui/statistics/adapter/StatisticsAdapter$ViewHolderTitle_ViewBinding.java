/*
 * Connects a title row holder to its layout. The constructor fills mTitleText with the item view's
 * child under R.id.title_text, and unbind clears that field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package gr.dorberen.ui.statistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

import gr.dorberen.R;

public class StatisticsAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private StatisticsAdapter.ViewHolderTitle target;

  public StatisticsAdapter$ViewHolderTitle_ViewBinding(StatisticsAdapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    target.mTitleText = ViewFinder.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsAdapter.ViewHolderTitle target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleText = null;
  }
}
