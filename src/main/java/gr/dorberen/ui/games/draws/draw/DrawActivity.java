/*
 * Shows a past draw passed in through start's extras and lets the user save its numbers as a
 * coupon. handleIntent reads the draw and game id and has the presenter load the game. The cached
 * GameUI then supplies the logo, bar colour and ball colours, each falling back when it is null.
 * initViews asks the presenter to show the draw, and a click asks it to build a coupon. The
 * CouponView callbacks showDrawResult and showColumn then fill in the title, numbers, prize rows
 * and coupon text.
 */
package gr.dorberen.ui.games.draws.draw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.favorites.CouponView;
import app.favorites.FavoriteCouponPresenter;
import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.BetCalculator;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;

import app.game.catalog.GameCodeNames;

import butterknife.BindView;
import butterknife.OnClick;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.model.remote.response.draws.PrizeCategory;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.views.results.ResultsView;

/**
 * One past draw of a game other than kino: its id, time, numbers and prize categories. Its
 * numbers can be kept as a favourite coupon of the game.
 */
public class DrawActivity extends BaseActivity implements CouponView {

    /**
     * Package-private, like the other injected fields, so that DrawActivityInjector can write them
     * directly.
     */
    FavoriteCouponPresenter presenter;

    AppPreferences appPreferences;

    GameDataManager gameDataManager;

    TypefaceCache typefaceCache;

    @BindView(R.id.draw_title)
    TextView mDrawTitle;

    @BindView(R.id.results_view)
    ResultsView mResultsView;

    @BindView(R.id.draw_coupon)
    TextView mCouponText;

    @BindView(R.id.draw_prize_categories)
    LinearLayout mPrizeCategories;

    private String gameId;

    private DrawResponse draw;

    private GameUI game;

    /**
     * The GAME_ID and DRAW keys must match the ones handleIntent reads.
     */
    public static void start(Activity activity, String gameId, DrawResponse draw) {
        Intent intent = new Intent(activity, DrawActivity.class);
        intent.putExtra("GAME_ID", gameId);
        intent.putExtra("DRAW", draw);
        activity.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        // Attaches this screen as the presenter's view; releaseResources detaches it.
        presenter.attachView(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        gameId = intent.getStringExtra("GAME_ID");
        draw = intent.getParcelableExtra("DRAW");
        presenter.loadGame(gameId);
        // game stays null if the presenter has no game for the id, and the getters below then
        // return null or 0.
        game = presenter.getGame();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected String getLogoUrl() {
        return game != null ? game.getLogoUrl() : null;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        // getIdentifier returns 0 when no drawable has the game's local logo name, which is the
        // same value used when there is no game.
        return game != null ? getResources().getIdentifier(game.getLogoLocal(), "drawable", getPackageName()) : 0;
    }

    @Override
    protected String getBarColor() {
        return game != null ? game.getPrimaryColor() : null;
    }

    @Override
    protected void initViews() {
        mResultsView.setTextSize(appPreferences.getFloat("TEXT_DIMENS"));
        if (game != null) {
            mResultsView.applyBallColors(game.getResultBalls(), typefaceCache.getTypeface(R.font.nettobold));
        }
        presenter.showDraw(draw);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsLogger.trackScreenPlaceholder(this, String.format("PAST_DRAW_%s", GameCodeNames.getNameForCode(gameId)));
    }

    @Override
    public void showDrawResult(String drawId, String date, String winningNumbers) {
        // The title takes two lines: the draw_number string with the id, then the date.
        mDrawTitle.setText(getString(R.string.draw_number, drawId) + "\n" + date);
        // The numbers and prize rows come from the stored draw, not from the arguments, and are
        // skipped when no draw was passed.
        if (draw != null) {
            mResultsView.setNumbers(draw.getAllWinningNumbers(), draw.hasWinningNumber());
            showPrizeCategories();
        }
    }

    /**
     * One row a category of the draw: the category, its winners and its dividend.
     */
    private void showPrizeCategories() {
        // A draw without categories leaves the container as it is.
        if (draw.getPrizeCategories() == null) return;
        for (PrizeCategory category : draw.getPrizeCategories()) {
            // Inflated with attachToRoot false so the row gets the container's layout params, then
            // added by addView below.
            View row = getLayoutInflater().inflate(R.layout.item_draw_prize_category, mPrizeCategories, false);
            ((TextView) row.findViewById(R.id.value1)).setText(getString(R.string.draw_prize_category, category.getId()));
            ((TextView) row.findViewById(R.id.value2)).setText(String.valueOf(category.getWinners()));
            ((TextView) row.findViewById(R.id.value3)).setText(FormatUtils.formatEuroDecimal(category.getDivident()));
            mPrizeCategories.addView(row);
        }
    }

    /**
     * The draw's numbers, its bonus number last (the game's special number, where it has one), as
     * the column of a coupon, kept among the favourites once the view has priced it (showColumn).
     */
    @OnClick(R.id.draw_play_numbers)
    public void onPlayNumbersClick() {
        // Does nothing without a draw. Otherwise the label is the same draw_number text the title
        // uses.
        if (draw != null) {
            presenter.buildCoupon(draw.getAllWinningNumbers(), getString(R.string.draw_number, draw.getDrawId()));
        }
    }

    @Override
    public void showColumn(Column column, String gameCode, GameRules rules) {
        // The column's cost comes from the game's rules; the presenter keeps the coupon only
        // when it costs something.
        BetCalculator.applyCostRules(this, gameCode, column, rules);
        // A column whose cost comes out as 0 shows draw_coupon_not_saved, and any positive cost
        // shows draw_coupon_saved; both are filled with the column's numbers.
        mCouponText.setText(getString(column.getCost() > 0 ? R.string.draw_coupon_saved : R.string.draw_coupon_not_saved,
                column.getStringNumbers()));
    }
}
