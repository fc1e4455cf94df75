/*
 * Lists additional games in a RecyclerView through the CommonAdapter base. Every row uses one item
 * layout and one view type, there is an empty layout for no items and a progress layout, and there
 * is no header or footer. Each row's ViewHolder fills a title, a details line and a logo from an
 * AdditionalGame.
 */
package gr.dorberen.ui.dashboard.lobby.additional.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.AdditionalGame;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import app.glide.GlideApp;
import gr.dorberen.utils.commonadapter.adapter.viewholder.CommonViewHolder;
import gr.dorberen.utils.list.adapter.CommonAdapter;

public class AdditionalGameAdapter extends CommonAdapter<AdditionalGame> {

    /**
     * This is only checked for null: when it is null, rows still show title and details but no
     * logo is loaded.
     */
    private GameUI gameUi;

    public AdditionalGameAdapter(final GameUI _gameUi) {
        gameUi = _gameUi;
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.empty_layout;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public int getProgressLayoutId() {
        return R.layout.progress_layout;
    }

    /**
     * Positions at or past the end of items give null instead of throwing, and bind skips null
     * data.
     */
    @Override
    public AdditionalGame getItem(int position) {
        if (position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_additional_game;
    }

    @Override
    public CommonViewHolder createViewHolder(View view, int layoutId) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemTypeId(int position) {
        return 0;
    }

    class ViewHolder extends CommonViewHolder<AdditionalGame> {

        @BindView
        TextView mTitleView;

        @BindView
        TextView mDetailsView;

        @BindView
        ImageView mLogoImageView;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(AdditionalGame data, int position) {
            if (data == null) {
                return;
            }

            mTitleView.setText(data.getTitle());
            mDetailsView.setText(data.getDetails());
            // The logo loads from the game's image URL with a placeholder drawable and a 2000 ms
            // timeout.
            if (gameUi != null) {
                GlideApp.with(mLogoImageView.getContext()).load(data.getImageUrl()).placeholder(c.a.k.a.a.d(itemView.getContext(), R.drawable.placeholder_scratch)).timeout(2000).into(mLogoImageView);
            }
        }
    }

}
