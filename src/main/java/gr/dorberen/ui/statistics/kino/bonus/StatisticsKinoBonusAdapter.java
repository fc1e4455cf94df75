/*
 * Adapter for grids of bonus statistics numbers, laid out by the GridLayoutWrapperManager given to
 * the constructor. Every position uses the single view type 0 and the item_kino_bonus row layout.
 * The base adapter reads the layout ids from the getters and creates rows through
 * createViewHolder. Each row shows a number's sign plus a badge with its delay or repeat count.
 */
package gr.dorberen.ui.statistics.kino.bonus;

import android.view.View;
import android.widget.TextView;

import adapters.BaseRecyclerAdapter;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.statistics.kino.NumInfoItem;
import gr.dorberen.utils.manager.GridLayoutWrapperManager;

import holders.BaseHolder;

public class StatisticsKinoBonusAdapter extends BaseRecyclerAdapter {

    public StatisticsKinoBonusAdapter(GridLayoutWrapperManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_kino_bonus;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.list_spacer;
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.item_main_header_empty;
    }

    @Override
    public int getHeaderLayoutId() {
        // Header and footer both return 0 instead of a layout id, unlike the loading and empty
        // layouts.
        return 0;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public int getViewType(int position) {
        // Every position has view type 0, so createViewHolder can ignore its viewType argument.
        return 0;
    }

    @Override
    public BaseHolder createViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseHolder {

        @BindView(R.id.number)
        TextView mNumberText;

        @BindView(R.id.badge)
        TextView mBadgeText;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Object data, int position) {
            // The cast assumes every item given to the adapter is a NumInfoItem; any other type
            // throws ClassCastException.
            bindNumInfo((NumInfoItem) data, position);
        }

        public void bindNumInfo(NumInfoItem data, int position) {
            mNumberText.setText(String.valueOf(data.getSign()));
            // the badge shows the delay count, or the repeat count when there is no delay
            if (data.getDelays() > 0) {
                mBadgeText.setText(String.valueOf(data.getDelays()));
            } else if (data.getRepeats() > 0) {
                // Example: delays 3 and repeats 7 shows 3; delays 0 and repeats 7 shows 7. When
                // neither count is above zero, setText is not called and the badge keeps whatever
                // text it had.
                mBadgeText.setText(String.valueOf(data.getRepeats()));
            }
        }

    }
}
