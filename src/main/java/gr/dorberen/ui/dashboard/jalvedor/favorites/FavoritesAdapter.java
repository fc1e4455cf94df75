/*
 * Recycler adapter for favorite coupons that shows each AlleTo's name, its coupon's date and its
 * number of columns, and tracks which coupons are ticked. Tick state is kept in the adapter, keyed
 * by coupon id, so it survives row recycling and is reapplied on every bind. Each change is also
 * passed to the CouponSelectionListener with the row position. The adapter reports no header or
 * footer rows.
 */
package gr.dorberen.ui.dashboard.jalvedor.favorites;

import app.jalvedor.favorites.CouponSelectionListener;

import app.jalvedor.FormatUtils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Coupon;

import java.util.HashMap;
import java.util.Map;

import holders.BaseHolder;
import app.jalvedor.model.AlleTo;
import adapters.BaseRecyclerAdapter;

public class FavoritesAdapter extends BaseRecyclerAdapter {

    private CouponSelectionListener listener;
    /**
     * Ticked coupons keyed by coupon id; putting the same id again replaces the entry.
     */
    private Map<Object, Coupon> selectedCoupons;

    public FavoritesAdapter(CouponSelectionListener listener) {
        this.listener = listener;
        this.selectedCoupons = new HashMap<>();
    }

    @Override
    public AlleTo getItem(int position) {
        // Out-of-range positions, including -1, return null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return (AlleTo) items.get(position);
        }
        return null;
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getFooterCount() {
        return 0;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.view_available_games_header;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.cell_favorite_item;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.footer_no_games;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    class ViewHolder extends BaseHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.coupon_name)
        TextView mNameView;
        @BindView(R.id.coupon_date)
        TextView mDateView;
        @BindView(R.id.columns_text)
        TextView mcolumnsView;
        @BindView(R.id.coupon_selected_checkbox)
        AppCompatCheckBox mCheckbox;

        ViewHolder(View itemView) {
            super(itemView);
            // The holder handles its own checkbox state changes.
            mCheckbox.setOnCheckedChangeListener(this);
        }

        @Override
        public void bind(Object item, int position) {
            bindCoupon((AlleTo) item, position);
        }

        public void bindCoupon(AlleTo item, int position) {
            // Rows whose AlleTo has no coupon keep their previous texts and tick.
            if (item.getCoupon() != null) {
                final Coupon coupon = item.getCoupon();

                mNameView.setText(item.getName());
                // Prints a two-digit day and month followed by a four-digit year.
                mDateView.setText(FormatUtils.formatDate("dd/MM/yyyy", coupon.getDate()));
                // Uses the your_columns string as a format string, filled with the coupon's column
                // count.
                mcolumnsView.setText(String.format(mNameView.getContext().getString(R.string.your_columns), coupon.getColumns().size()));
                // The tick comes from the adapter's map, not from the coupon itself.
                mCheckbox.setChecked(selectedCoupons.containsKey(coupon.getCouponId()));
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Looks up the item at the holder's current adapter position. getItem returns null
            // when that position is invalid, and the change is then ignored.
            final AlleTo jalveDor = getItem(getBindingAdapterPosition());
            if (jalveDor != null) {
                Coupon coupon = jalveDor.getCoupon();
                if(coupon != null) {
                    if (b) {
                        selectedCoupons.put(coupon.getCouponId(), coupon);
                    } else {
                        selectedCoupons.remove(coupon.getCouponId());
                    }
                }

                // The listener is called even when the item has no coupon, with the same position
                // and the new checked state.
                listener.onCouponChecked(getBindingAdapterPosition(), jalveDor, b);
            }
        }
    }

}
