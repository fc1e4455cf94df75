/*
 * Adapter for the three-step carousel, with no headers, footers or extra view types, so every
 * position is a PromoItem shown by ViewHolder with the item_qr layout. The activity also uses it
 * as a lookup: nextPosition drives the automatic looping scroll and labelAt supplies the caption
 * text for the step on screen.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.qr;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.binaryfork.spanny.Spanny;

import gr.dorberen.R;
import gr.dorberen.data.model.local.dashboard.PromoItem;

import holders.BaseHolder;

import adapters.BaseRecyclerAdapter;

public class QRAdapter extends BaseRecyclerAdapter {
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_qr;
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
    public int getViewType(int position) {
        return 0;
    }

    /**
     * Returns the following index, or 0 past the end or when items is null; with three items 0
     * gives 1, 1 gives 2, and 2 gives 0.
     */
    public int nextPosition(int current) {
        if (items != null) {
            int nextPos = current + 1;
            if (nextPos >= 0 && nextPos < items.size()) {
                return nextPos;
            }
        }
        return 0;
    }

    public Spanny labelAt(int position) {
        // Out-of-range positions such as NO_POSITION give null, which callers must check.
        if (position >= 0 && position < items.size()) {
            return ((PromoItem) items.get(position)).getLabel();
        }
        return null;
    }

    @Override
    public BaseHolder createViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.layout_header;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.layout_footer;
    }

    class ViewHolder extends BaseHolder {

        @BindView(R.id.image)
        ImageView mImage;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object object, int position) {
            // The cast needs every item to be a PromoItem.
            bindItem((PromoItem) object, position);
        }

        public void bindItem(PromoItem item, int position) {
            // Only the image is shown per item; the label is displayed by the activity's caption
            // instead.
            mImage.setImageDrawable(item.getImage());
        }
    }
}
