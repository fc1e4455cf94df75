/*
 * Recycler adapter that lists the draws of one game, with header, empty-spacer and loading layouts
 * supplied to its base class. The game code picks one of two row layouts and holders; both show
 * the draw number and a two-font date and time, then pass the winning numbers to a results view.
 * Game, code, text size, language and typefaces come through setters and are read when each holder
 * is constructed, so they must be set before rows are created.
 */
package gr.dorberen.ui.games.draws;

import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.FormatUtils;
import app.jalvedor.TypefaceCache;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.binaryfork.spanny.Spanny;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.views.results.KinoResultsView;
import gr.dorberen.views.results.ResultsView;

import holders.BaseHolder;

import adapters.BaseRecyclerAdapter;

public class DrawsAdapter extends BaseRecyclerAdapter {

    /**
     * Typefaces for the date spans and ball styling; must be set before any holder is built or
     * bound.
     */
    private TypefaceCache resources;
    private String gameCode;
    private GameUI game;
    private String language;
    /**
     * Applied once per holder at construction, so a later change only reaches newly created
     * holders.
     */
    private float textSize;

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setResources(TypefaceCache resources) {
        this.resources = resources;
    }

    public void setGame(String gameCode, GameUI game) {
        this.gameCode = gameCode;
        this.game = game;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // View type 1 gets the item_draw_kino layout; any other type, including the 2 returned by
        // getViewType, gets item_draw.
        return viewType == 1 ? R.layout.item_draw_kino : R.layout.item_draw;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.draws_header;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.list_spacer;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.draws_loading;
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        return viewType == 1 ? new KinoViewHolder(view) : new ViewHolder(view);
    }

    // Kino draws use their own view type; every other game shares the default one
    @Override
    public int getViewType(int position) {
        // The type depends only on the adapter-wide game code, not on the position, so all rows
        // share one layout.
        return "1100".equals(gameCode) ? 1 : 2;
    }

    class KinoViewHolder extends BaseHolder {
        @BindView(R.id.draw_id)
        TextView mDrawId;
        @BindView(R.id.draw_date_time)
        TextView mDateTime;
        @BindView(R.id.results_view)
        KinoResultsView mResultsView;

        private Spanny dateTime;

        KinoViewHolder(View itemView) {
            super(itemView);

            // The bound views must already be set when super returns, since mResultsView is used
            // right after; game and resources must also be non-null here.
            mResultsView.setLanguage(language);
            mResultsView.setTextSize(textSize);
            mResultsView.applyBallColors(game.getResultBalls(), resources);
            mResultsView.setMaxItemsRow(10);

            // One Spanny per holder is reused across binds.
            dateTime = new Spanny();
        }

        @Override
        public void bind(Object item, int position) {
            DrawResponse draw = (DrawResponse) item;
            bindDraw(draw, position);
        }

        public void bindDraw(DrawResponse draw, int position) {
            mDrawId.setText(itemView.getContext().getString(R.string.title_draw_no_uc, draw.getDrawId()));

            // Clearing first keeps a recycled holder from appending to the previous draw's text;
            // the result reads dd/MM/yyyy in the roman face, then a comma and space, then HH:mm in
            // the bold face.
            dateTime.clear();
            dateTime.append(FormatUtils.formatDate("dd/MM/yyyy", draw.getDrawTime()),
                    new CustomTypefaceSpan(resources.getTypeface(R.font.nettoroman)))
                    .append(", ")
                    .append(FormatUtils.formatDate("HH:mm", draw.getDrawTime()),
                            new CustomTypefaceSpan(resources.getTypeface(R.font.nettobold)));
            mDateTime.setText(dateTime);

            mResultsView.setNumbersFromStrings(draw.getAllWinningNumbers(), draw.hasWinningNumber());

            // The summary needs both winning numbers and their sidebets; otherwise it is hidden
            // and reset to an empty parity and column -1 so a recycled row shows nothing stale.
            if (draw.getWinningNumbers() != null && draw.getWinningNumbers().getSidebets() != null) {
                mResultsView.showSummary();
                mResultsView.setSummary(draw.getWinningNumbers().getSidebets().getWinningParity(), draw.getWinningNumbers().getSidebets().getWinningColumn().intValue());
            } else {
                mResultsView.hideSummary();
                mResultsView.setSummary("", -1L);
            }
        }
    }

    class ViewHolder extends BaseHolder {
        @BindView(R.id.draw_id)
        TextView mDrawId;
        @BindView(R.id.draw_date_time)
        TextView mDateTime;
        @BindView(R.id.results_view)
        ResultsView mResultsView;

        private Spanny dateTime;

        ViewHolder(View itemView) {
            super(itemView);

            // Unlike the Kino holder, no language is set and the ball colours receive the bold
            // typeface itself rather than the whole cache.
            mResultsView.setTextSize(textSize);
            mResultsView.applyBallColors(game.getResultBalls(), resources.getTypeface(R.font.nettobold));
            mResultsView.setMaxItemsRow(10);
            dateTime = new Spanny();
        }

        @Override
        public void bind(Object item, int position) {
            DrawResponse draw = (DrawResponse) item;
            bindDraw(draw, position);
        }

        public void bindDraw(DrawResponse draw, int position) {
            mDrawId.setText(itemView.getContext().getString(R.string.title_draw_no_uc, draw.getDrawId()));

            dateTime.clear();
            dateTime.append(FormatUtils.formatDate("dd/MM/yyyy", draw.getDrawTime()),
                    new CustomTypefaceSpan(resources.getTypeface(R.font.nettoroman)))
                    .append(", ")
                    .append(FormatUtils.formatDate("HH:mm", draw.getDrawTime()),
                            new CustomTypefaceSpan(resources.getTypeface(R.font.nettobold)));
            mDateTime.setText(dateTime);

            // The "+" prefix appears only for game code "5103", compared case-insensitively, and
            // only when the draw has a winning number; every other case passes null for both
            // prefixes.
            mResultsView.setPrefixes("5103".equalsIgnoreCase(gameCode) && draw.hasWinningNumber() ? "+" : null, null);
            mResultsView.setNumbers(draw.getAllWinningNumbers(), draw.hasWinningNumber());
        }
    }
}
