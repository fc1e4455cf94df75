/*
 * Looks up the amount TextView in a bet-amount holder's root and stores it on the holder; unbind
 * nulls the target before the field, so a second unbind throws.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.columns;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

import gr.dorberen.R;

public class BetAmountAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BetAmountAdapter.ViewHolder target;

    public BetAmountAdapter$ViewHolder_ViewBinding(BetAmountAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mBetAmountTxt = ViewFinder.findRequiredViewAsType(source, R.id.adapter_dashboard_kino_row_amount_txt, "field 'mBetAmountTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        BetAmountAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBetAmountTxt = null;
    }
}
