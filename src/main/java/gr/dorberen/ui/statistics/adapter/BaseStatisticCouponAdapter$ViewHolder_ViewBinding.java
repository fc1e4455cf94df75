/*
 * Binds and releases the numberBall TextView of a BaseStatisticCouponAdapter.ViewHolder: the
 * constructor stores it in mBallView, and unbind clears it once, throwing IllegalStateException on
 * any later call.
 */
package gr.dorberen.ui.statistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import gr.dorberen.R;

import binding.ViewFinder;

public class BaseStatisticCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BaseStatisticCouponAdapter.ViewHolder target;

    public BaseStatisticCouponAdapter$ViewHolder_ViewBinding(BaseStatisticCouponAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mBallView = ViewFinder.findRequiredViewAsType(view, R.id.numberBall, "field 'mBallView'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseStatisticCouponAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field makes every later unbind hit the guard above.
        this.target = null;
        viewHolder.mBallView = null;
    }
}
