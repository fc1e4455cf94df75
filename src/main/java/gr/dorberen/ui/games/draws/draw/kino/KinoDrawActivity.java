/*
 * Shows one past Kino draw and lets the user switch its prize table between four breakdowns.
 * injectDependencies attaches the presenter and looks up the game "1100", and handleIntent reads
 * the draw id. initViews then prepares colors, titles and the prize list before asking the
 * presenter to load the draw. The presenter answers through the KinoDrawView callbacks:
 * showResults and showDrawInfo fill the header, and showKino, showBonus, showOddEven and
 * showColumns each refill the one shared prize adapter. The selectedBreakdown index (0 main, 1
 * bonus, 2 side bets, 3 columns) is shared state that the tab handlers change and that the button
 * and title updaters read.
 */
package gr.dorberen.ui.games.draws.draw.kino;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameDataManager;
import app.jalvedor.GameNavigator;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import kinodraw.KinoDrawPresenter;
import kinodraw.KinoDrawView;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.binaryfork.spanny.Spanny;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;
import gr.dorberen.views.results.ResultsFullView;

import java.util.List;

import javax.inject.Inject;

public class KinoDrawActivity extends BaseActivity implements KinoDrawView {

    /**
     * Attached in injectDependencies and detached in releaseResources; the screen's data loads and
     * the share action go through it.
     */
    @Inject
    KinoDrawPresenter presenter;

    @Inject
    GameDataManager gameRepository;

    @Inject
    TypefaceCache fontProvider;

    @Inject
    AppPreferences config;

    @BindView(R.id.result_view)
    ResultsFullView mResultView;

    @BindView(R.id.check_breakdown)
    TextView checkBreakdown;
    @BindView(R.id.check_breakdown_bonus)
    TextView checkBreakdownBonus;
    @BindView(R.id.check_breakdown_side_bets)
    TextView checkBreakdownSideBets;
    @BindView(R.id.check_breakdown_columns)
    TextView checkBreakdownColumns;
    @BindView(R.id.prize_list)
    RecyclerView mPrizeCategoriesRecyclerView;
    @BindView(R.id.prize_categories_title1)
    TextView mPrizeCategoriesTitle1;
    @BindView(R.id.prize_categories_title2)
    TextView mPrizeCategoriesTitle2;
    @BindView(R.id.prize_categories_title3)
    TextView mPrizeCategoriesTitle3;

    @BindView(R.id.draw_title)
    TextView mDrawTitle;
    @BindView(R.id.draw_subtitle)
    TextView mDrawSubtitle;


    @BindView(R.id.check_breakdown_selected)
    ImageView mBreakdownSelectedView;
    @BindView(R.id.check_breakdown_bonus_selected)
    ImageView mBreakdownBonusSelectedView;
    @BindView(R.id.check_breakdown_side_bets_selected)
    ImageView mBreakdownSideBetsSelectedView;
    @BindView(R.id.check_breakdown_columns_selected)
    ImageView mBreakdownColumnsSelectedView;
    @BindView(R.id.background_view_labels)
    View mBackgroundViewLabels;

    /**
     * Game looked up by the fixed id "1100". Its colors and logo are read by many methods,
     * including getBarColor and getLogoUrl, so a null here makes those calls throw
     * NullPointerException.
     */
    private GameUI game;

    /**
     * The value passed to start() under the extra "DRAW"; initViews hands it to
     * presenter.loadDraw.
     */
    private String drawId;

    /**
     * Tab index: 0 main Kino, 1 bonus, 2 side bets, 3 columns. It starts at 0, so a first click on
     * the main tab is ignored because that tab already counts as shown.
     */
    private int selectedBreakdown = 0;

    /**
     * Created in setupPrizeList and shared by all four tabs; each show* callback replaces its
     * items.
     */
    private KinoDrawPrizeCategoriesAdapter prizeAdapter;


    @OnClick(R.id.check_breakdown)
    public void onChangeBreakdownClick() {
        // The guard makes a click on the tab already shown do nothing, so no duplicate load or
        // analytics event is sent. selectedBreakdown must be assigned before
        // updateBreakdownButtons and updatePrizeTitles, which read it. updateBreakdownButtons sets
        // all four backgrounds again, so its colors are the ones that stay.
        if (selectedBreakdown != 0) {
            AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "PAST_DRAW_KENO");
            presenter.loadBreakdown();
            checkBreakdown.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));
            checkBreakdownBonus.setBackgroundResource(R.color.kino_tab_unselected_bg);
            checkBreakdownSideBets.setBackgroundResource(R.color.kino_tab_unselected_bg);
            checkBreakdownColumns.setBackgroundResource(R.color.kino_tab_unselected_bg);
            selectedBreakdown = 0;
            updateBreakdownButtons();
            updatePrizeTitles();
        }
    }

    /**
     * Each tab gets its own highlight color only when its index matches; every other tab gets
     * kino_tab_unselected. Example: with selectedBreakdown 2, side bets turns
     * kino_columns_selected and the other three turn unselected.
     */
    private void updateBreakdownButtons() {
        checkBreakdown.setBackgroundResource(selectedBreakdown == 0 ? R.color.statistics_column_top : R.color.kino_tab_unselected);
        checkBreakdownBonus.setBackgroundResource(selectedBreakdown == 1 ? R.color.kino_bonus_icon : R.color.kino_tab_unselected);
        checkBreakdownSideBets.setBackgroundResource(selectedBreakdown == 2 ? R.color.kino_columns_selected : R.color.kino_tab_unselected);
        checkBreakdownColumns.setBackgroundResource(selectedBreakdown == 3 ? R.color.statistics_column_mark : R.color.kino_tab_unselected);
    }


    @OnClick(R.id.check_breakdown_side_bets)
    public void onChangeBreakdownSidebetsClick() {
        // Index 2 asks the presenter for odd/even data, which comes back through showOddEven.
        if (selectedBreakdown != 2) {
            AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "PAST_DRAW_KENO_ODDS_EVENS");
            presenter.loadOddEven();
            checkBreakdown.setBackgroundResource(R.color.kino_tab_unselected_bg);
            checkBreakdownBonus.setBackgroundResource(R.color.kino_tab_unselected_bg);
            checkBreakdownSideBets.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));
            checkBreakdownColumns.setBackgroundResource(R.color.kino_tab_unselected_bg);
            selectedBreakdown = 2;
            updateBreakdownButtons();
            updatePrizeTitles();
        }
    }

    @OnClick(R.id.check_breakdown_columns)
    public void onChangeBreakdownColumnsClick() {
        // Index 3 asks the presenter for column data, which comes back through showColumns with
        // the column index.
        if (selectedBreakdown != 3) {
            AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "PAST_DRAW_KENO_COLUMNS");
            presenter.loadColumns();
            checkBreakdown.setBackgroundResource(R.color.kino_tab_unselected_bg);
            checkBreakdownBonus.setBackgroundResource(R.color.kino_tab_unselected_bg);
            checkBreakdownSideBets.setBackgroundResource(R.color.kino_tab_unselected_bg);
            checkBreakdownColumns.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));
            selectedBreakdown = 3;
            updateBreakdownButtons();
            updatePrizeTitles();
        }
    }

    @OnClick(R.id.check_breakdown_bonus)
    public void onChangeBreakdownBonusClick() {
        // Index 1 asks the presenter for bonus data, which comes back through showBonus;
        // updatePrizeTitles then falls to its bonus branch.
        if (selectedBreakdown != 1) {
            AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "PAST_DRAW_KENO_BONUS");
            presenter.loadBonus();
            checkBreakdown.setBackgroundResource(R.color.kino_tab_unselected_bg);
            checkBreakdownBonus.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));
            checkBreakdownSideBets.setBackgroundResource(R.color.kino_tab_unselected_bg);
            checkBreakdownColumns.setBackgroundResource(R.color.kino_tab_unselected_bg);
            selectedBreakdown = 1;
            updateBreakdownButtons();
            updatePrizeTitles();
        }
    }

    /**
     * The id is stored under "DRAW", the same key handleIntent reads back into drawId.
     */
    public static void start(Activity activity, String gameId) {
        Intent intent = new Intent(activity, KinoDrawActivity.class);
        intent.putExtra("DRAW", gameId);
        activity.startActivity(intent);
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_kino_draw;
    }

    @Override
    protected String getBarColor() {
        return game.getPrimaryColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kino_draw;
    }

    @Override
    protected void injectDependencies() {
        // The presenter is attached before the game lookup, and the same id "1100" is used again
        // for the share title and the main tab logo.
        presenter.attach(this);
        game = gameRepository.findGame("1100");
    }

    @Override
    protected void handleIntent(Intent intent) {
        drawId = intent.getStringExtra("DRAW");
    }

    /**
     * The order matters here. Titles follow the starting index 0, colors need game, and the
     * adapter must exist before loadDraw, because the show* callbacks call prizeAdapter.setItems.
     */
    @Override
    protected void initViews() {
        updatePrizeTitles();
        applyThemeColors();
        setupPrizeList();

        mBreakdownSelectedView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.logo_game_1100));
        mBreakdownBonusSelectedView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tab_type_1));
        mBreakdownSideBetsSelectedView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tab_type_2));
        mBreakdownColumnsSelectedView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tab_type_3));

        updateBreakdownButtons();
        // Starts the load; results arrive later through showResults, showDrawInfo and the
        // breakdown callbacks.
        presenter.loadDraw(drawId);
    }

    private void applyThemeColors() {
        // Everything themed here uses the game's secondary color, except the title text, which
        // uses badge_accent.
        mResultView.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
        mPrizeCategoriesTitle1.setTextColor(ContextCompat.getColor(this, R.color.badge_accent));
        mPrizeCategoriesTitle2.setTextColor(ContextCompat.getColor(this, R.color.badge_accent));
        mPrizeCategoriesTitle3.setTextColor(ContextCompat.getColor(this, R.color.badge_accent));
        mPrizeCategoriesTitle1.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
        mPrizeCategoriesTitle2.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
        mPrizeCategoriesTitle3.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
        mBackgroundViewLabels.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
        mDrawSubtitle.setTextColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
    }

    /**
     * Indexes 0, 2 and 3 share the category and winners headers. Only 0 ends with "prize", while 2
     * and 3 end with "result". Any other index, which in practice is 1, uses the bonus header
     * strings.
     */
    private void updatePrizeTitles() {
        if (selectedBreakdown == 0) {
            mPrizeCategoriesTitle1.setText(getString(R.string.kino_title_category));
            mPrizeCategoriesTitle2.setText(getString(R.string.kino_title_winners));
            mPrizeCategoriesTitle3.setText(getString(R.string.kino_title_prize));
        } else if (selectedBreakdown == 2) {
            mPrizeCategoriesTitle1.setText(getString(R.string.kino_title_category));
            mPrizeCategoriesTitle2.setText(getString(R.string.kino_title_winners));
            mPrizeCategoriesTitle3.setText(getString(R.string.kino_title_result));
        }  else if (selectedBreakdown == 3) {
            mPrizeCategoriesTitle1.setText(getString(R.string.kino_title_category));
            mPrizeCategoriesTitle2.setText(getString(R.string.kino_title_winners));
            mPrizeCategoriesTitle3.setText(getString(R.string.kino_title_result));
        } else {
            mPrizeCategoriesTitle1.setText(getString(R.string.kino_bonus_title_category));
            mPrizeCategoriesTitle2.setText(getString(R.string.kino_bonus_title_winners));
            mPrizeCategoriesTitle3.setText(getString(R.string.kino_bonus_title_prize));
        }
    }

    private void setupPrizeList() {
        prizeAdapter = new KinoDrawPrizeCategoriesAdapter();
        prizeAdapter.setGame(game);
        // Text and ball sizes come from the preference keys "TEXT_DIMENS" and "BALL_DIMENS", the
        // same text size that showResults applies to the result view.
        prizeAdapter.setTextSize(config.getFloat("TEXT_DIMENS"));
        prizeAdapter.setBallSize(config.getInt("BALL_DIMENS"));
        mPrizeCategoriesRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(this));
        // setHasFixedSize tells the RecyclerView that content changes won't alter its own size, so
        // item updates need no relayout of the list view itself.
        mPrizeCategoriesRecyclerView.setHasFixedSize(true);
        mPrizeCategoriesRecyclerView.setAdapter(prizeAdapter);
    }

    @Override
    public void showResults(List winningNumbers, DrawResponse draw) {
        mResultView.setTextSize(config.getFloat("TEXT_DIMENS"));
        mResultView.setNormalNumbers(winningNumbers);
        mResultView.setBallColors(game.getSecondaryColor(), "#ffffff");
        mResultView.applyBallColors(game.getResultBalls(), fontProvider.getTypeface(R.font.font_regular));
        mResultView.setNumbersFromStrings(draw.getAllWinningNumbers(), draw.hasWinningNumber());
    }

    @Override
    public void showKino(List winnersCount) {
        // The presenter pairs the localized category labels with winnersCount to build rows tagged
        // "Kino"; the other tabs use the same call with their own array and tag.
        String[] labels = getResources().getStringArray(R.array.kino_prize_categories);
        prizeAdapter.setItems(presenter.buildPrizeItems(winnersCount, labels, "Kino"));
    }

    @Override
    public void showBonus(List winnersCount) {
        String[] labels = getResources().getStringArray(R.array.kino_bonus);
        prizeAdapter.setItems(presenter.buildPrizeItems(winnersCount, labels, "KinoBonus"));
    }

    @Override
    public void showOddEven(List winnersCount, String value) {
        String[] labels = getResources().getStringArray(R.array.odds_even_prize_categories);
        // The odd/even value reaches the adapter before the rows are replaced.
        prizeAdapter.setDrawType(value);
        prizeAdapter.setItems(presenter.buildPrizeItems(winnersCount, labels, "OddEven"));
    }

    @Override
    public void showColumns(List winnersCount, int value) {
        String[] labels = getResources().getStringArray(R.array.column_prize_categories);
        // The column index reaches the adapter before the rows are replaced.
        prizeAdapter.setColumnIndex(value);
        prizeAdapter.setItems(presenter.buildPrizeItems(winnersCount, labels, "Column"));
    }

    /**
     * Called back by the presenter after presenter.share(). It fills kino_share_text with the game
     * title for "1100", the ids and the prize, then hands the text to GameNavigator.shareText.
     */
    @Override
    public void shareResult(String gameId, String drawId, String prize) {
        GameNavigator.shareText(this, getString(R.string.kino_share_text, getString(GameNavigator.getGameTitleRes("1100")), gameId, drawId, prize));
    }

    /**
     * The title is built as two styled lines. The first is the draw_number string in bold title
     * font and the secondary color; after "\n" comes desc, formatted as "dd/MM/yyyy, HH:mm". The
     * subtitle puts price, formatted by FormatUtils.formatNumber, into kino_draw_columns.
     */
    @Override
    public void showDrawInfo(String title, Long desc, Long price) {
        String drawNumber = getString(R.string.draw_number, title);

        Spanny spanny = new Spanny(drawNumber,
                new TextAppearanceSpan(this, R.style.TextViewBold17),
                new ForegroundColorSpan(ViewUtils.parseColorOrDefault(game.getSecondaryColor())),
                new CustomTypefaceSpan(fontProvider.getTypeface(R.font.font_title_bold))
        ).append("\n");

        spanny.append(
                FormatUtils.formatDate("dd/MM/yyyy, HH:mm", desc),
                new TextAppearanceSpan(this, R.style.KinoDrawDateText),
                new CustomTypefaceSpan(fontProvider.getTypeface(R.font.font_semi_bold)),
                new ForegroundColorSpan(ViewUtils.parseColorOrDefault(game.getSecondaryColor()))
        );

        mDrawTitle.setText(spanny);

        String prizeText = FormatUtils.formatNumber(price);
        mDrawSubtitle.setText(getString(R.string.kino_draw_columns, prizeText));
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item id returns true, so the menu event counts as handled even when it is not the
        // share item.
        if (item.getItemId() == R.id.share) {
            presenter.share();
        }
        return true;
    }

    @Override
    protected void releaseResources() {
        // Detaching here pairs with presenter.attach in injectDependencies.
        presenter.detach();
    }

    @Override
    protected String getLogoUrl() {
        return game.getLogoUrl();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        // The drawable is resolved by the name in game.getLogoLocal(). Android's getIdentifier
        // returns 0 when no drawable has that name.
        return getResources().getIdentifier(game.getLogoLocal(), "drawable", getPackageName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen name resolves to "PAST_DRAW_KENO" on every resume.
        AnalyticsLogger.trackScreenPlaceholder(this, String.format("PAST_DRAW_%s", "KENO"));
    }
}
