/*
 * Fills the rows of a Kino draw's prize-category list. The adapter's setters store the column
 * index, draw type, game, text size and ball size, which each ViewHolder reads when it is created
 * or bound, so they need to be set before rows appear. The holder constructor sizes and colours
 * the ball and value texts once. bindCategory then uses the item's game type to choose the label,
 * winner count and prize text, and to show either the winning-ball marker or the close-to-win
 * image. resolveLabel turns a game type and a row position into an entry of a string array.
 */
package gr.dorberen.ui.games.draws.draw.kino;

import app.jalvedor.BackgroundUtils;
import app.jalvedor.FormatUtils;
import app.jalvedor.KinoSelections;
import app.jalvedor.ViewUtils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.draws.PrizeCategory;

import adapters.BaseRecyclerAdapter;

import holders.BaseHolder;

public class KinoDrawPrizeCategoriesAdapter extends BaseRecyclerAdapter {
    /**
     * One-based column number: only the Column row at position columnIndex - 1 shows figures, and
     * 0 matches no row.
     */
    private int columnIndex;
    /**
     * Compared case-insensitively with "draw", "odd" and "even", and passed to KinoSelections for
     * the ball colour and label; a null value throws once a Draw or OddEven row is bound.
     */
    private String drawType;
    /**
     * Read in every holder constructor for the value text colour, so it must be set before any row
     * is created.
     */
    private GameUI game;
    /**
     * Pixel size applied to the ball and all three value texts.
     */
    private float textSize;
    /**
     * Pixel width and height written into the ball's layout params.
     */
    private int ballSize;

    @Override
    public BaseHolder createViewHolder(View itemView, int position) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_kino_draw_prize_category;
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.item_default_empty;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.item_default_empty;
    }

    @Override
    public int getFooterCount() {
        return 0;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public void setDrawType(String drawType) {
        this.drawType = drawType;
    }

    public void setGame(GameUI game) {
        this.game = game;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setBallSize(int ballSize) {
        this.ballSize = ballSize;
    }

    class ViewHolder extends BaseHolder {
        @BindView(R.id.value1)
        TextView mValue1;
        @BindView(R.id.value2)
        TextView mValue2;
        @BindView(R.id.value3)
        TextView mValue3;
        @BindView(R.id.winning_ball)
        TextView mWinningBall;
        @BindView(R.id.kino_c2w_img)
        ImageView mKinoC2WImg;

        private Context context;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // Sizes and colours are applied only here, so changing textSize, ballSize or game
            // later affects only holders created afterwards, not recycled ones.
            mWinningBall.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mWinningBall.getLayoutParams().height = ballSize;
            mWinningBall.getLayoutParams().width = ballSize;
            mWinningBall.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.COLOR_WHITE));
            mValue1.setTextColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
            mValue2.setTextColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
            mValue3.setTextColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
            mValue1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mValue2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mValue3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        @Override
        public void bind(Object item, int position) {
            bindCategory((PrizeCategory) item, position);
        }

        public void bindCategory(PrizeCategory item, int position) {
            // Rows alternate: even positions are transparent and odd ones light gray, e.g.
            // position 3 is gray.
            if (position % 2 == 0)
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_TRANSPARENT));
            else
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_LIGHT_GRAY));
            int selectionRes = KinoSelections.selectionColorRes(drawType);
            // Hiding the ball first clears a marker left by a previous row in a recycled holder;
            // only a Draw or OddEven row with a matching drawType shows it again.
            mWinningBall.setVisibility(View.GONE);
            String firstCategoryType = "Kino";
            // items is the adapter's list; when it is empty the close-to-win label type stays
            // "Kino".
            if (!items.isEmpty())
                firstCategoryType = ((PrizeCategory) items.get(0)).getGameType();
            // A game type outside these cases keeps the texts and image from the row last bound to
            // this holder; only the background and the hidden ball change.
            switch (item.getGameType()) {
                case "Kino":
                case "KinoBonus":
                    mKinoC2WImg.setVisibility(View.GONE);
                    mValue1.setText(resolveLabel(itemView.getContext(), position, item.getGameType()));
                    // A count shows only when winners is positive, and a prize only when both
                    // winners and fixed are positive, e.g. 0 winners with fixed 5 shows "-" in
                    // both columns.
                    mValue2.setText(item.getWinners() > 0 ? String.valueOf(item.getWinners()) : "-");
                    mValue3.setText((item.getWinners() > 0 && item.getFixed() > 0) ? FormatUtils.formatEuroDecimal(item.getFixed()) : "-");
                    break;
                case "Draw":
                    mKinoC2WImg.setVisibility(View.GONE);
                    if (drawType.equalsIgnoreCase("draw")) {
                        mWinningBall.setBackground(BackgroundUtils.createBackground(itemView.getContext(), ContextCompat.getColor(itemView.getContext(), selectionRes), R.drawable.circle));
                        mWinningBall.setText(KinoSelections.selectionLabelRes(drawType));
                        mWinningBall.setVisibility(View.VISIBLE);
                    }
                    mValue1.setText(resolveLabel(itemView.getContext(), position, item.getGameType()  ));
                    mValue2.setText(item.getWinners() > 0 ? String.valueOf(item.getWinners()) : "-");
                    // Draw, OddEven and Column rows show twice the fixed amount, e.g. fixed 3 is
                    // formatted as 6, while Kino, KinoBonus and close-to-win rows show it
                    // unchanged.
                    mValue3.setText((item.getWinners() > 0 && item.getFixed() > 0) ? FormatUtils.formatEuroDecimal(item.getFixed() * 2) : "-");
                    break;
                case "OddEven":
                    mKinoC2WImg.setVisibility(View.GONE);
                    if (drawType.equalsIgnoreCase("odd") || drawType.equalsIgnoreCase("even")) {
                        mWinningBall.setBackground(BackgroundUtils.createBackground(itemView.getContext(), ContextCompat.getColor(itemView.getContext(), selectionRes), R.drawable.circle));
                        mWinningBall.setText(KinoSelections.selectionLabelRes(drawType));
                        mWinningBall.setVisibility(View.VISIBLE);
                    }
                    mValue1.setText(resolveLabel(itemView.getContext(), position, item.getGameType()  ));
                    mValue2.setText(item.getWinners() > 0 ? String.valueOf(item.getWinners()) : "-");
                    mValue3.setText((item.getWinners() > 0 && item.getFixed() > 0) ? FormatUtils.formatEuroDecimal(item.getFixed() * 2) : "-");
                    break;
                case "Column":
                    mKinoC2WImg.setVisibility(View.GONE);
                    mValue1.setText(resolveLabel(itemView.getContext(), position, item.getGameType()  ));
                    // For example, columnIndex 2 fills only position 1, and every other Column row
                    // shows dashes.
                    if (columnIndex == position + 1) {
                        mValue2.setText(item.getWinners() > 0 ? String.valueOf(item.getWinners()) : "-");
                        mValue3.setText((item.getWinners() > 0 && item.getFixed() > 0) ? FormatUtils.formatEuroDecimal(item.getFixed() * 2) : "-");
                    } else {
                        mValue2.setText("-");
                        mValue3.setText("-");
                    }
                    break;
                case "KenoCloseToWin":
                    // This is the only case that shows the close-to-win image; each other listed
                    // case hides it again for recycled holders.
                    mKinoC2WImg.setVisibility(View.VISIBLE);
                    // Close-to-win rows take their labels from the game type of the list's first category
                    mValue1.setText(resolveLabel(itemView.getContext(), position,firstCategoryType));
                    mValue2.setText(item.getWinners() > 0 ? String.valueOf(item.getWinners()) : "-");
                    mValue3.setText((item.getWinners() > 0 && item.getFixed() > 0) ? FormatUtils.formatEuroDecimal(item.getFixed()) : "-");
                    break;
            }
        }
    }

    // Label of the prize category at the given position, taken from the string array of the game type
    private String resolveLabel(Context c, int position, String type ) {
        // position indexes the array directly, so a row beyond the array's length throws
        // ArrayIndexOutOfBoundsException.
        switch (type) {
            case "Kino":
                return c.getResources().getStringArray(R.array.kino_prize_categories)[position];
            case "Draw":
            case "OddEven":
                return c.getResources().getStringArray(R.array.odds_even_prize_categories)[position];
            case "Column":
                return c.getResources().getStringArray(R.array.column_prize_categories)[position];
            case "KinoBonus":
                return c.getResources().getStringArray(R.array.kino_bonus)[position];
        }
        // Any other type, including KenoCloseToWin when it is the first category, gets "-".
        return "-";
    }
}
