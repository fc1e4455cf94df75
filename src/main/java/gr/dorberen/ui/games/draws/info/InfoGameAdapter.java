/*
 * Recycler adapter that shows each item of its list as one text row. Every position uses the
 * item_info_game layout and view type 0. The holder casts each item to String, so the list given
 * to setItems must hold only strings, or binding fails with ClassCastException.
 */
package gr.dorberen.ui.games.draws.info;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import adapters.BaseRecyclerAdapter;

import gr.dorberen.R;
import holders.BaseHolder;

public class InfoGameAdapter extends BaseRecyclerAdapter {

    @Override
    public int getHeaderLayoutId() {
        return R.layout.list_spacer;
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
    public int getFooterLayoutId() {
        return R.layout.list_spacer;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_info_game;
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    class ViewHolder extends BaseHolder {

        @BindView(R.id.title)
        TextView mTitle;

        /**
         * The context is taken from the row view when the holder is created.
         */
        private Context context;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        public void bind(Object item, int position) {
            bindTitle((String) item, position);
        }

        /**
         * position is accepted but does not change the text shown.
         */
        public void bindTitle(String title, int position) {
            mTitle.setText(title);
        }
    }
}
