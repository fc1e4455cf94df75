/*
 * Recycler adapter whose items are integer play-option ids. Each row turns its id into a tinted
 * icon, a title and a details text through InfoResourceLookup. It reports no header or footer rows
 * and a single view type.
 */
package gr.dorberen.ui.dashboard.jalvedor.info;

import app.game.catalog.InfoResourceLookup;

import app.jalvedor.ViewUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import gr.dorberen.R;

import holders.BaseHolder;
import adapters.BaseRecyclerAdapter;

public class InfoAdapter extends BaseRecyclerAdapter {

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
        return R.layout.footer_no_games;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_play_options;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.footer_no_games;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    class ViewHolder extends BaseHolder {

        @BindView(R.id.image_view)
        ImageView                                                          mImage;
        @BindView(R.id.title_view)
        TextView                                                          mTitle;
        @BindView(R.id.details_view)
        TextView                                                          mDetails;
        /**
         * The row view's context, kept for color lookup, tinting and resource lookups when
         * binding.
         */
        private Context context;

        ViewHolder(View view) {
            super(view);
            this.context = view.getContext();
        }

        @Override
        public void bind(Object item, int position) {
            // Items must be Integers; any other type fails this cast.
            bindInfo((Integer) item, position);
        }

        public void bindInfo(Integer item, int position) {
            // The icon resource for the id is tinted with primary_blue before it is shown.
            mImage.setImageDrawable(ViewUtils.tintDrawable(context, ContextCompat.getColor(context, R.color.primary_blue), InfoResourceLookup.getIconResId(context, item)));
            mTitle.setText(InfoResourceLookup.getTitleResId(context, item));
            mDetails.setText(InfoResourceLookup.getDetailsResId(context, item));
        }
    }

}
