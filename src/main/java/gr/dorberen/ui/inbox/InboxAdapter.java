/*
 * Recycler adapter for inbox messages, where every row uses item_inbox and view type 0. The holder
 * casts each item to InboxMessageItem. Binding colours the row by read state, sets the title and
 * loads the message image with Glide.
 */
package gr.dorberen.ui.inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.glide.GlideApp;

import butterknife.BindView;

import gr.dorberen.R;
import model.InboxMessageItem;

import adapters.BaseRecyclerAdapter;

import holders.BaseHolder;

public class InboxAdapter extends BaseRecyclerAdapter {

    @Override
    public int getHeaderLayoutId() {
        return R.layout.draws_header;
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
        return R.layout.item_inbox;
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

        @BindView(R.id.inbox_root)
        ConstraintLayout root;
        @BindView(R.id.title_notifications)
        TextView title;
        @BindView(R.id.inbox_image)
        ImageView inboxImage;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item, int position) {
            bindMessage((InboxMessageItem) item, position);
        }


        public void bindMessage(InboxMessageItem item, int position) {
            // Unread messages get a white background and read ones get inbox_read_background. The
            // resource id is resolved to a colour through the context of the row.
            int color = item.isUnread() ? R.color.white : R.color.inbox_read_background;
            root.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), color));
            title.setText(item.getTitle());
            // The same placeholder drawable shows while the image loads and when the load fails,
            // so a row whose image cannot be fetched still shows an icon.
            GlideApp.with(itemView.getContext()).load(item.getImageUrl())
                    .placeholder(R.drawable.ic_inbox_placeholder)
                    .error(R.drawable.ic_inbox_placeholder)
                    .into(inboxImage);
        }
    }
}
