/*
 * Binds the four views of a StoredCouponsAdapter.ViewHolder row (logo, date, cost and result) by
 * id into the holder's fields. unbind clears those fields again and forgets the holder.
 */
package gr.dorberen.ui.account.betslips;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import gr.dorberen.R;

public class StoredCouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoredCouponsAdapter.ViewHolder holder;

  public StoredCouponsAdapter$ViewHolder_ViewBinding(StoredCouponsAdapter.ViewHolder holder,
                                                     View source) {
    this.holder = holder;

    holder.mLgoGame = ViewFinder.findRequiredViewAsType(source, R.id.lgo_shop, "field 'mLgoGame'", ImageView.class);
    holder.mDate = ViewFinder.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    holder.mCost = ViewFinder.findRequiredViewAsType(source, R.id.cost, "field 'mCost'", TextView.class);
    holder.mResult = ViewFinder.findRequiredViewAsType(source, R.id.result, "field 'mResult'", TextView.class);
  }

  @Override
  public void unbind() {
    StoredCouponsAdapter.ViewHolder holder = this.holder;
    // Calling unbind twice throws, because the holder reference is dropped on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mLgoGame = null;
    holder.mDate = null;
    holder.mCost = null;
    holder.mResult = null;
  }
}
