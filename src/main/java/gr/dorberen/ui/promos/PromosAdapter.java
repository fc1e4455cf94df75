/*
 * Binds promo banners to image rows through the shared ListAdapter. Each row's root view is the
 * ImageView that Glide loads into. A click listener set in the constructor hands the banner's
 * content URL to the LinkListener.
 */
package gr.dorberen.ui.promos;

import android.view.View;
import android.widget.ImageView;

import adapters.ListAdapter;

import app.glide.GlideApp;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.Banner;

import holders.BaseHolder;

/**
 * One page per promo banner; a tapped banner hands its link to the listener.
 */
public class PromosAdapter extends ListAdapter<Banner> {

    public PromosAdapter(LinkListener linkListener) {
        setOnItemClickListener((view, adapter, item, position) ->
                linkListener.onLinkClicked(((Banner) item).getContentUrl()));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_promo_banner;
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        return new BannerHolder(view);
    }

    class BannerHolder extends BaseHolder {

        BannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item, int position) {
            // The cast needs the root view of item_promo_banner to be an ImageView, and the
            // placeholder shows until the image arrives.
            GlideApp.with(itemView)
                    .load(((Banner) item).getImageUrl())
                    .placeholder(R.drawable.banner_placeholder_default)
                    .into((ImageView) itemView);
        }
    }
}
