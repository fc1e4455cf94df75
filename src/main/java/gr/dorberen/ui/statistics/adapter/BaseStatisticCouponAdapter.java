/*
 * Abstract list adapter that shows statistic numbers as coloured balls, leaving the number list,
 * row and column counts, adding, removing and refreshing to subclasses. Callers configure it
 * through setGame, setBallStyle and setLanguage before any holder exists, because each ViewHolder
 * reads the ball size, text size and game colours once in its constructor and bindNumber reads the
 * game id and language on every bind. The holder picks colours per game id, then lets a parity
 * selection or an ordinal type override the label and background. A null number hides the cell
 * instead of removing it.
 */
package gr.dorberen.ui.statistics.adapter;

import app.jalvedor.BackgroundUtils;
import app.jalvedor.FormatUtils;
import app.jalvedor.KinoSelections;
import app.jalvedor.ViewUtils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameBall;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;

import java.util.List;

public abstract class BaseStatisticCouponAdapter extends adapters.ListAdapter {
    /**
     * Used directly as layout width and height, so it is a pixel size.
     */
    int ballSize;
    GameUI gameUI;
    /**
     * Stays null until setGame runs; bindNumber switches on it, which throws NullPointerException
     * while it is null.
     */
    String gameId = null;
    String language = null;
    float textSize = 0.0f;

    class ViewHolder extends holders.BaseHolder {

        @BindView(R.id.numberBall)
        TextView mBallView;
        private Context context;
        private int defaultColor;
        private int defaultTextColor;
        private int specialColor;
        private int specialTextColor;

        /**
         * mBallView is used right after super(view), so the base holder's construction must
         * already have bound it.
         */
        ViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            // textSize is taken as a raw pixel size.
            this.mBallView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseStatisticCouponAdapter.this.textSize);
            this.mBallView.getLayoutParams().height = BaseStatisticCouponAdapter.this.ballSize;
            this.mBallView.getLayoutParams().width = BaseStatisticCouponAdapter.this.ballSize;
            // Take the ball colours from the game's bet slip
            if (BaseStatisticCouponAdapter.this.gameUI.getJalveDor() != null) {
                for (GameBall gameBall : BaseStatisticCouponAdapter.this.gameUI.getJalveDor().getJalveDorBalls()) {
                    String type = gameBall.getType();
                    if (!type.equals("special")) {
                        if (type.equals("default")) {
                            this.defaultColor = ViewUtils.parseColorOrDefault(gameBall.getColor());
                            this.defaultTextColor = ViewUtils.parseColorOrDefault(gameBall.getTextColor());
                        }
                    } else {
                        this.specialColor = ViewUtils.parseColorOrDefault(gameBall.getColor());
                        this.specialTextColor = ViewUtils.parseColorOrDefault(gameBall.getTextColor());
                    }
                }
            }
        }

        @Override
        public void bind(Object obj, int i) {
            bindNumber((StatisticNumber) obj, i);
        }

        /**
         * A null statistic or one without a number makes the cell INVISIBLE, so it keeps its place
         * in the grid.
         */
        public void bindNumber(StatisticNumber statisticNumber, int i) {
            String suffix;
            if (statisticNumber != null && statisticNumber.getNullableNumber() != null) {
                // VISIBLE has to be set again because a holder hidden earlier may be reused here.
                this.itemView.setVisibility(View.VISIBLE);
                String id = BaseStatisticCouponAdapter.this.gameId;
                // Each game colours its balls in its own way
                int ballStyle;
                // An id outside this list maps to -1, which no case below handles, so a reused
                // holder keeps the background from its previous bind.
                switch (id) {
                    case "1100":
                        ballStyle = 0;
                        break;
                    case "2100":
                        ballStyle = 1;
                        break;
                    case "2101":
                        ballStyle = 2;
                        break;
                    case "5103":
                        ballStyle = 3;
                        break;
                    case "5104":
                        ballStyle = 4;
                        break;
                    case "5106":
                        ballStyle = 5;
                        break;
                    default:
                        ballStyle = -1;
                        break;
                }
                switch (ballStyle) {
                    case 0:
                        // Type 2 numbers use the app's resource colours; in the other branch only
                        // the background is set and the text colour is left as it was.
                        if (statisticNumber.getTypeNumber() == 2) {
                            TextView ballView = this.mBallView;
                            int size = BaseStatisticCouponAdapter.this.ballSize;
                            ballView.setBackground(ViewUtils.createSizedCircleDrawable(size, size, androidx.core.content.ContextCompat.getColor(this.context, R.color.default_ball_color)));
                            this.mBallView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.tipotovo));
                            break;
                        } else {
                            TextView ballView = this.mBallView;
                            int size = BaseStatisticCouponAdapter.this.ballSize;
                            ballView.setBackground(ViewUtils.createSizedCircleDrawable(size, size, this.defaultColor));
                            break;
                        }
                    case 1:
                    case 2:
                    case 3:
                    case 5: {
                        TextView ballView = this.mBallView;
                        int size = BaseStatisticCouponAdapter.this.ballSize;
                        ballView.setBackground(ViewUtils.createSizedCircleDrawable(size, size, this.defaultColor));
                        this.mBallView.setTextColor(this.defaultTextColor);
                        break;
                    }
                    case 4:
                        // Type -1 gets the default ball colours and every other type gets the
                        // special colours.
                        if (statisticNumber.getTypeNumber() == -1) {
                            TextView ballView = this.mBallView;
                            int size = BaseStatisticCouponAdapter.this.ballSize;
                            ballView.setBackground(ViewUtils.createSizedCircleDrawable(size, size, this.defaultColor));
                            this.mBallView.setTextColor(this.defaultTextColor);
                            break;
                        } else {
                            TextView ballView = this.mBallView;
                            int size = BaseStatisticCouponAdapter.this.ballSize;
                            ballView.setBackground(ViewUtils.createSizedCircleDrawable(size, size, this.specialColor));
                            this.mBallView.setTextColor(this.specialTextColor);
                            break;
                        }
                }
                // A parity selection replaces the background chosen above with a rounded selection
                // background and white text, and returns before the number itself is written.
                if (statisticNumber.getParity() != null) {
                    this.mBallView.setText(KinoSelections.selectionLabelRes(statisticNumber.getParity()));
                    int selectionColorRes = KinoSelections.selectionColorRes(statisticNumber.getParity());
                    this.mBallView.setBackground(BackgroundUtils.createBackground(this.itemView.getContext(), androidx.core.content.ContextCompat.getColor(this.itemView.getContext(), selectionColorRes), R.drawable.button_ball_bet_rounded_background_selected));
                    this.mBallView.setTextColor(androidx.core.content.ContextCompat.getColor(this.itemView.getContext(), R.color.white));
                    return;
                }
                // Type 2 numbers show an ordinal: in English the suffix comes from FormatUtils,
                // otherwise "η" is appended, so 3 becomes "3η".
                if (statisticNumber.getTypeNumber() == 2) {
                    // The language must equal "en" exactly; null or any other value takes the
                    // Greek suffix.
                    if ("en".equals(BaseStatisticCouponAdapter.this.language)) {
                        suffix = FormatUtils.ordinalSuffix(Integer.parseInt(String.valueOf(statisticNumber.getNumber())));
                    } else {
                        suffix = "η";
                    }
                    this.mBallView.setText(String.format("%s%s", statisticNumber.getNumber(), suffix));
                    return;
                }
                // All remaining numbers show as plain digits.
                this.mBallView.setText(String.valueOf(statisticNumber.getNumber()));
                return;
            }
            this.itemView.setVisibility(View.INVISIBLE);
        }
    }

    public abstract void addNumber(StatisticNumber statisticNumber);

    public abstract int getColumnCount();

    public abstract List getNumbers();

    public abstract int getRowCount();

    /**
     * Subclasses may override this to mark positions; by default no position is highlighted.
     */
    public boolean isHighlighted(int i) {
        return false;
    }

    public abstract void refresh();

    public abstract void removeNumber(StatisticNumber statisticNumber);

    /**
     * The first argument is the ball size in pixels and the second the text size in pixels; only
     * holders created after this call pick them up.
     */
    public void setBallStyle(int i, float f) {
        this.ballSize = i;
        this.textSize = f;
    }

    /**
     * game must not be null; holders that already exist keep the colours they read from the
     * previous game.
     */
    public void setGame(GameUI game) {
        this.gameUI = game;
        this.gameId = game.getGameId();
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
