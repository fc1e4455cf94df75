/*
 * Supplies the game list rows: one view type, one row layout, no headers or footers, and separate
 * layouts for the empty and loading states. Each row shows only a game logo, which Glide loads
 * from the game's URL with a per-game fallback image.
 */
package gr.dorberen.ui.account.games;

import app.jalvedor.ViewUtils;
import app.glide.GlideApp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

import holders.BaseHolder;

import adapters.BaseRecyclerAdapter;

public class ChooseGamesAdapter extends BaseRecyclerAdapter {

    @Override
    public BaseHolder createViewHolder(View itemView, int itemType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.layout_empty;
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
    public int getLoadingLayoutId() {
        return R.layout.list_spacer;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int itemType) {
        return R.layout.item_choose_game;
    }

    class ViewHolder extends BaseHolder {
        private Context context;

        @BindView(R.id.lgo_shop)
        ImageView mLogoGame;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        public void bind(Object item, int position) {
            // Items must be GameUI; any other type throws ClassCastException.
            loadLogo((GameUI)item, position);
        }

        public void loadLogo(final GameUI game, int position) {
            // The placeholder is picked from the game id, so a slow or failed logo still shows a
            // game-specific image; Glide gives up after 1000 ms.
            GlideApp.with(context)
                    .load(game.getLogoUrl())
                    .placeholder(ViewUtils.getLogoForCode(game.getGameId()))
                    .timeout(1000)
                    .into(mLogoGame);
        }
    }
}
