/*
 * Shows a horizontal strip of banner images for one game and reports taps on them. Each row's
 * holder loads its banner image with Glide and uses the game's icon as the placeholder. On a tap,
 * the holder looks up the banner at the row's current adapter position and passes the
 * constructor's game id and the banner's content URL to the listener.
 */
package gr.dorberen.ui.dashboard.lobby;

import app.jalvedor.ViewUtils;

import android.view.View;
import android.widget.ImageView;

import app.glide.GlideApp;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.Banner;

import holders.BaseHolder;

import adapters.ListAdapter;

public class BannersAdapter extends ListAdapter {

    private BannerClickListener listener;
    private String gameId;

    public BannersAdapter(String gameId, BannerClickListener listener) {
        this.gameId = gameId;
        this.listener = listener;
    }

    // Position of the banner after pos, or the first one when there is no next banner.
    public int nextIndex(int pos) {
        // With three banners, pos 1 gives 2 and pos 2 wraps to 0. Pos -1 (no fully visible item)
        // gives 0 through the first branch, because -1+1 is 0. Null items always give 0.
        if (items!=null && pos+1 < items.size() && pos+1 >= 0) {
            return pos+1;
        }
        return 0;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.layout_game_banner_item;
    }

    @Override
    public BaseHolder createViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseHolder {

        @BindView(R.id.image)
        ImageView mBannerView;

        ViewHolder(View itemView) {
            super(itemView);
            mBannerView.setOnClickListener(this::onBannerTapped);
        }

        private void onBannerTapped(View view) {
            // The position is read at tap time, so the banner matches the row's current place in
            // the list. A null item sends nothing.
            final Banner banner = (Banner) BannersAdapter.this.getItem(getBindingAdapterPosition());
            if (banner!=null) {
                listener.onBannerClicked(gameId, banner.getContentUrl());
            }
        }

        @Override
        public void bind(Object data, int position) {
            bindBanner((Banner) data, position);
        }

        public void bindBanner(Banner banner, int position) {

            GlideApp.with(mBannerView.getContext())
                    .load(banner.getImageUrl())
                    .placeholder(ViewUtils.getIconForCode(gameId))
                    .timeout(2000)
                    .into(mBannerView);
        }
    }

    public interface BannerClickListener {
        void onBannerClicked(String gameId, String url);
    }

}
