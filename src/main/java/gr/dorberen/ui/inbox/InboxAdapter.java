package gr.dorberen.ui.inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.glide.GlideApp;

import butterknife.BindView;

import model.InboxMessageItem;

import adapters.BaseRecyclerAdapter;

import holders.BaseHolder;

/**
 * One row per InboxMessageItem. Items must be that type because bind casts them.
 */
public class InboxAdapter extends BaseRecyclerAdapter {

    @Override
    public int getHeaderLayoutId() {
        return 2131558537;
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
        return 2131558608;
    }


    @Override
    public int getItemLayoutId(int position) {
        return 2131558509;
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

        @BindView(2131362158)
        ConstraintLayout root;
        @BindView(2131362558)
        TextView title;
        @BindView(2131362157)
        ImageView inboxImage;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item, int position) {
            bindMessage((InboxMessageItem) item, position);
        }


        /**
         * The background is set on every bind, unread or not, because recycled rows would
         * otherwise keep the previous message's color. The same drawable is used as placeholder
         * and on error, so a failed or missing image looks the same as one still loading.
         */
        public void bindMessage(InboxMessageItem item, int position) {
            int color = item.isUnread() ? 2131099979 : 2131099909;
            root.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), color));
            title.setText(item.getTitle());
            GlideApp.with(itemView.getContext()).load(item.getImageUrl())
                    .placeholder(2131230856)
                    .error(2131230856)
                    .into(inboxImage);
        }
    }
}
