/*
 * Recycler adapter for the stored coupons list. Every row uses item_stored_coupon and a ViewHolder
 * that fills in the game logo and background color, cost, optional result and date from an AlleTo.
 * setGameLookup and setCouponsState must be called before rows are bound, because bindCoupon reads
 * both. The empty and loading states have their own layouts, while the header and footer layout
 * ids are 0.
 */
package gr.dorberen.ui.account.betslips;

import app.jalvedor.FormatUtils;
import app.jalvedor.GameDataManager;
import app.jalvedor.ViewUtils;

import app.glide.GlideApp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

import holders.BaseHolder;

import app.jalvedor.model.AlleTo;

import adapters.BaseRecyclerAdapter;

/**
 * One row per AlleTo. couponsState decides how the cost is scaled and whether the result is
 * shown.
 */
public class StoredCouponsAdapter extends BaseRecyclerAdapter {

    private GameDataManager gameLookup;
    /**
     * Shared by all holders and overwritten on each bind; only the row currently being bound reads
     * it.
     */
    private GameUI game;
    private String couponsState;

    @Override
    public AlleTo getItem(int position) {
        // Positions at or past the end of items return null.
        if (position < items.size()) {
            return (AlleTo) items.get(position);
        }
        return null;
    }

    public void setGameLookup(GameDataManager gameLookup) {
        this.gameLookup = gameLookup;
    }

    public void setCouponsState(String couponsState) {
        this.couponsState = couponsState;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_stored_coupon;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.list_spacer;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.draws_header;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }


    @Override
    public int getViewType(int position) {
        // Every position uses the same single row type.
        return 0;
    }

    class ViewHolder extends BaseHolder {


        @BindView(R.id.lgo_shop)
        ImageView mLgoGame;

        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.cost)
        TextView mCost;
        @BindView(R.id.result)
        TextView mResult;
        private Context context;
        private double cost;

        ViewHolder(View itemView) {
            super(itemView);
            cost = 0.00;
            context = itemView.getContext();
            // The date icon is set once per holder, because it is the same on every row.
            mDate.setCompoundDrawablePadding(8);
            mDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_date, 0, 0, 0);
        }

        @Override
        public void bind(Object item, int position) {
            AlleTo jalveDor = (AlleTo) item;
            bindCoupon(jalveDor, position);
        }

        public void bindCoupon(AlleTo jalveDor, int position) {
            // Rows without a coupon are left as they are.
            if (jalveDor.getCoupon() == null) {
                return;
            }


            //load game icon
            Coupon coupon = jalveDor.getCoupon();
            // Known games load their logo URL with a per-code placeholder and use their parsed
            // primary color. Unknown ids fall back to a bundled logo and color, with special cases
            // for 3101 and 5105 and logo_game_15104 for everything else.
            game = gameLookup.findGame(coupon.getGameId());
            if (game != null) {
                GlideApp
                        .with(context)
                        .load(game.getLogoUrl())
                        .placeholder(ViewUtils.getLogoForCode(game.getGameId()))
                        .into(mLgoGame);
                mLgoGame.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));
            } else {
                int logoRes = R.drawable.logo_game_15104;
                int color = ContextCompat.getColor(context, R.color.stored_coupon_default);
                if (coupon.getGameId().equalsIgnoreCase("3101")) {
                    logoRes = R.drawable.logo_game_3101;
                    color = ContextCompat.getColor(context, R.color.stored_coupon_3101);
                } else if (coupon.getGameId().equalsIgnoreCase("5105")) {
                    logoRes = R.drawable.logo_game_5105;
                    color = ContextCompat.getColor(context, R.color.stored_coupon_5105);
                }
                GlideApp
                        .with(context)
                        .load("")
                        .placeholder(logoRes)
                        .into(mLgoGame);
                mLgoGame.setBackgroundColor(color);
            }


            // Scanned costs are divided by 100 and shown with a result, so 250 becomes 2.5 before
            // formatting. Saved costs are used as they are, and the result view is hidden.
            if ("scanned".equalsIgnoreCase(couponsState)) {
                mResult.setVisibility(View.VISIBLE);
                mResult.setText(jalveDor.getResult());
                cost = jalveDor.getCost() / 100.0;
            } else if ("saved".equalsIgnoreCase(couponsState)) {
                mResult.setVisibility(View.GONE);
                cost = jalveDor.getCost();
            }
            // The cost is formatted with FormatUtils.formatEuroDecimal and placed into the
            // coupon_cost_format string.
            mCost.setText(String.format(mCost.getContext().getString(R.string.coupon_cost_format), FormatUtils.formatEuroDecimal(cost)));

            mDate.setText(FormatUtils.formatDate("dd/MM/yyyy",
                    coupon.getDate()));

        }
    }

}
