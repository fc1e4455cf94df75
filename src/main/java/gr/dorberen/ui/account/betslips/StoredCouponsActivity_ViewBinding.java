/*
 * View binding for StoredCouponsActivity. The constructor lets the base binding run first, then
 * looks up the two filter labels and the recycler view in source by id and writes them into the
 * activity's fields. unbind clears those fields before calling the base unbind.
 */
package gr.dorberen.ui.account.betslips;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

public class StoredCouponsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoredCouponsActivity target2;

  public StoredCouponsActivity_ViewBinding(StoredCouponsActivity target2, View source) {
    super(target2, source);

    this.target2 = target2;

    target2.mChooseGame = ViewFinder.findRequiredViewAsType(source, R.id.choose_game, "field 'mChooseGame'", TextView.class);
    target2.mChooseDate = ViewFinder.findRequiredViewAsType(source, R.id.choose_date, "field 'mChooseDate'", TextView.class);
    target2.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoredCouponsActivity target2 = this.target2;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target2.mChooseGame = null;
    target2.mChooseDate = null;
    target2.mRecyclerView = null;

    super.unbind();
  }
}
