/*
 * Supplies the 80 ball views of the live draw grid and paints each ball from its Step's winning,
 * bonus and dummy flags. Each view holder reads the ball size, text size and game colours set on
 * the adapter when it is created, and builds a state-based background and text colour, so bind
 * only toggles view states. updateWinningStep swaps in the step being animated and remembers it in
 * lastStep, clearing the dummy flag of the previous one so that ball stops animating.
 */
package gr.dorberen.ui.games.draws.draw.kino.live;

import app.jalvedor.ViewUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameBall;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.draws.Step;
import gr.dorberen.views.LiveDrawItemView;

import adapters.BaseRecyclerAdapter;
import holders.BaseHolder;

import java.util.List;

public class LiveDrawAdapter extends BaseRecyclerAdapter {

    /**
     * Pixel size of each ball's width, height and circle background; set through setDimens.
     */
    private int ballSize;
    private float textSize;
    private GameUI game;
    /**
     * Step marked as animating by the previous updateWinningStep call, or null before the first
     * call.
     */
    private Step lastStep;

    public LiveDrawAdapter() {
    }

    public void setDimens(int ballSize, float textSize) {
        this.ballSize = ballSize;
        this.textSize = textSize;
    }

    public void setGame(GameUI game) {
        this.game = game;
    }

    void updateWinningStep(Step currentStep, RecyclerView recyclerView) {
        // Clear the dummy winning flag of the previously played step so its animation stops
        int last = -1;
        // The previous step is looked up again with indexOf, so it is matched through Step's
        // equals against the stored list.
        if (lastStep != null) {
            last = indexOfStep(lastStep);
            Step previous = (Step) getItem(last);
            previous.setDummyWinningNumber(false);
        }
        //get current step index and update it's dummy winning value
        final int currentIndex = indexOfStep(currentStep);
        if (currentIndex != -1) {
            currentStep.setDummyWinningNumber(true);
            // A step that arrives without the winning flag takes the flag already stored at that
            // position, so a ball marked winning earlier stays winning.
            if (!currentStep.getWinningNumber()) {
                currentStep.setWinningNumber(((Step) items.get(currentIndex)).getWinningNumber());
            }

            // The incoming step object replaces the stored one, so later lookups and the next
            // lastStep refer to it.
            items.set(currentIndex, currentStep);
        }
        // Notify change of last and current step
        final int finalLast = last;
        // The notifications are posted to the view's queue so they run outside any layout pass in
        // progress; the indices are captured before lastStep is reassigned.
        recyclerView.post(() -> notifyItemsChanged(finalLast, currentIndex));
        lastStep = currentStep;
    }

    private int indexOfStep(Step step) {
        return items.indexOf(step);
    }

    /**
     * -1 means no position and is skipped.
     */
    private void notifyItemsChanged(int last, int currentIndex) {
        if (last != -1) {
            notifyItemChanged(last);
        }
        if (currentIndex != -1) {
            notifyItemChanged(currentIndex);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_live_draw;
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getViewType(int position) {
        // A single view type; every position uses item_live_draw.
        return 0;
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
    public int getHeaderLayoutId() {
        return R.layout.list_spacer;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.list_spacer;
    }


    class ViewHolder extends BaseHolder {

        @BindView(R.id.ball_view) LiveDrawItemView mBallView;

        /**
         * Colours resolved once per holder in the constructor from the game's result balls; a ball
         * type missing from the game leaves its int at 0.
         */
        private int defaultTextColor;
        private int defaultColor;
        private int secondaryColor;
        private int specialTextColor;
        private int specialColor;

        ViewHolder(View itemView) {
            super(itemView);

            final Context context = itemView.getContext();

            // Holders read textSize, ballSize and game from the adapter, so setDimens and setGame
            // must run before the first holder is created.
            mBallView.setTextColor(ContextCompat.getColor(context, R.color.greyE));
            mBallView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mBallView.getLayoutParams().height = ballSize;        //height
            mBallView.getLayoutParams().width = ballSize;        //width
            secondaryColor = ViewUtils.parseColorOrDefault(game.getSecondaryColor());

            List<GameBall> gameBalls = game.getResultBalls();
            // Only the "default" and "special" ball types are used; other types are skipped.
            for (GameBall gameBall : gameBalls) {
                switch (gameBall.getType()) {
                    case "default":
                        defaultColor = ViewUtils.parseColorOrDefault(gameBall.getColor());
                        defaultTextColor = ViewUtils.parseColorOrDefault(gameBall.getTextColor());
                        break;
                    case "special":
                        specialColor = ViewUtils.parseColorOrDefault(gameBall.getColor());
                        specialTextColor = ViewUtils.parseColorOrDefault(gameBall.getTextColor());
                        break;
                }
            }
            applyBallBackground(mBallView);
            // Colours are passed in the order of the states in applyTextColors: selected, odd,
            // draw, even, then the default grey.
            applyTextColors(mBallView, defaultTextColor, specialTextColor, defaultColor, specialColor, ContextCompat.getColor(context, R.color.greyE));
        }

        @Override
        public void bind(Object o, int position) {
            Step step = (Step) o;
            bind(step, position);
        }

        public void bind(Step hop, int position) {

            mBallView.setText(String.valueOf(hop.getHopToNumber()));
            // Bonus balls show as dummy bonus until they are winning. Other balls show as dummy
            // while animating, otherwise as selected. All four flags are cleared before the
            // matching one is set.
            if (hop.getWinningNumber() || hop.isDummyWinningNumber()) {
                mBallView.setKinoBonus(false);
                mBallView.setSelected(false);
                mBallView.setDummyWinning(false);
                mBallView.setDummyKinoBonusWinning(false);
                if (hop.getBonusNumber()) {
                    if (!hop.getWinningNumber()) {
                        mBallView.setDummyKinoBonusWinning(true);
                    } else {
                        mBallView.setKinoBonus(true);
                    }
                } else if (hop.isDummyWinningNumber()) {
                    mBallView.setDummyWinning(true);
                } else {
                    mBallView.setSelected(true);
                }
            } else {
                // Neither flag set: all four view flags are cleared, so a recycled holder drops
                // the look of the ball it showed before.
                mBallView.setKinoBonus(false);
                mBallView.setSelected(false);
                mBallView.setDummyWinning(false);
                mBallView.setDummyKinoBonusWinning(false);
            }
        }

        void applyBallBackground(LiveDrawItemView item) {
            if (item != null) {
                try {

                    // A StateListDrawable uses the first entry whose states all match, so the
                    // order matters: a selected ball takes the default colour even if an swf state
                    // is also set, and the empty set at the end gives every other ball the game's
                    // secondary colour.
                    StateListDrawable ballDrawable = new StateListDrawable();
                    ballDrawable.addState(new int[]{android.R.attr.state_selected}, ViewUtils.createSizedCircleDrawable(ballSize, ballSize, defaultColor));
                    ballDrawable.addState(new int[]{gr.dorberen.app_common.R.attr.swf_odd}, ViewUtils.createSizedCircleDrawable(ballSize, ballSize, specialColor));
                    ballDrawable.addState(new int[]{gr.dorberen.app_common.R.attr.swf_even}, ViewUtils.createSizedCircleDrawable(ballSize, ballSize, specialColor));
                    ballDrawable.addState(new int[]{gr.dorberen.app_common.R.attr.swf_draw}, ViewUtils.createSizedCircleDrawable(ballSize, ballSize, defaultColor));
                    ballDrawable.addState(new int[0], ViewUtils.createSizedCircleDrawable(ballSize, ballSize, secondaryColor));
                    item.setBackground(ballDrawable);

                } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        void applyTextColors(TextView item, final int... colors) {
            if (item != null) {
                try {
                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_selected},                             //normal +
                            new int[]{gr.dorberen.app_common.R.attr.swf_odd},                                  //special 1 +
                            new int[]{gr.dorberen.app_common.R.attr.swf_draw},                                 //normal +
                            new int[]{gr.dorberen.app_common.R.attr.swf_even},                                 //special 2
                            new int[0],                                              //normal
                    };
                    // Colours pair with states by index, so callers must pass five colours in the
                    // same order as the rows above.
                    int[] textColor = colors;
                    ColorStateList textList = new ColorStateList(states, textColor);
                    item.setTextColor(textList);
                } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
