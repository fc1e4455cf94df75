/*
 * Gives BaseRecyclerAdapter the inbox list's layouts and row holders; the base class chooses when
 * to show the empty, loading or item layout. Every row has view type 0 and uses item_inbox, and
 * the header and footer layouts are given as 0. Each ViewHolder shows a message's subject line and
 * loads its card image with Glide, with an app icon shown when a load fails.
 */
package gr.dorberen.ui.notifications;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pribelix.android.sdk.inbox.InboxMessage;

import gr.dorberen.R;
import app.glide.GlideApp;
import adapters.BaseRecyclerAdapter;
import holders.BaseHolder;

public class InboxAdapter extends BaseRecyclerAdapter<InboxMessage> {

  @Override
  public int getViewType(int position) {
    return 0;
  }

  @Override
  public int getItemLayoutId(int viewType) {
    return R.layout.item_inbox;
  }

  @Override
  public int getEmptyLayoutId() {
    return R.layout.layout_empty;
  }

  @Override
  public int getHeaderLayoutId() {
    return 0;
  }

  @Override
  public int getLoadingLayoutId() {
    return R.layout.progress_layout;
  }

  @Override
  public int getFooterLayoutId() {
    return 0;
  }

  /**
   * viewType is ignored, since getViewType always returns 0.
   */
  @Override
  public BaseHolder createViewHolder(View view, int viewType) {
    return new ViewHolder(view);
  }

  class ViewHolder extends BaseHolder {

    @BindView(R.id.inbox_image)
    ImageView mInboxImage;
    @BindView(R.id.title_notifications)
    TextView mTitle;
    private Context context;

    ViewHolder(final View view) {
      super(view);
      context = view.getContext();
    }

    @Override
    public void bind(Object message, int position) {
      InboxMessage item = (InboxMessage) message;

      mTitle.setText(item.getSubjectLine());

      // A URL that is null or empty skips Glide altogether; a URL that fails to load shows
      // ic_opapp instead.
      if (item.getCardImageUrl() != null && !"".equalsIgnoreCase(item.getCardImageUrl())) {
        GlideApp.with(itemView).load(item.getCardImageUrl()).error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_opapp)).into(mInboxImage);
      } else {
        // Clearing cancels any load still pending from the row's previous message, so a recycled
        // row does not later show another message's image.
        GlideApp.with(itemView).clear(mInboxImage);
        mInboxImage.setImageDrawable(null);
      }
    }
  }

}
