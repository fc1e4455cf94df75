package gr.dorberen.ui.games.draws.draw.kino;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.FormatUtils2;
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

import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;
import gr.dorberen.views.results.ResultsFullView;

import java.util.List;

import javax.inject.Inject;

/**
 * Screen for one past Kino draw. Four tabs switch the prize table between the main breakdown,
 * bonus, side bets and columns, and each tab asks the presenter for its own data.
 */
public class KinoDrawActivity extends BaseActivity implements KinoDrawView {

    @Inject
    KinoDrawPresenter presenter;

    @Inject
    GameDataManager gameRepository;

    @Inject
    TypefaceCache fontProvider;

    @Inject
    AppPreferences config;

    @BindView(2131362394)
    ResultsFullView mResultView;

    @BindView(2131361944)
    TextView checkBreakdown;
    @BindView(2131361945)
    TextView checkBreakdownBonus;
    @BindView(2131361950)
    TextView checkBreakdownSideBets;
    @BindView(2131361947)
    TextView checkBreakdownColumns;
    @BindView(2131362382)
    RecyclerView mPrizeCategoriesRecyclerView;
    @BindView(2131362360)
    TextView mPrizeCategoriesTitle1;
    @BindView(2131362361)
    TextView mPrizeCategoriesTitle2;
    @BindView(2131362362)
    TextView mPrizeCategoriesTitle3;

    @BindView(2131362057)
    TextView mDrawTitle;
    @BindView(2131362056)
    TextView mDrawSubtitle;


    @BindView(2131361949)
    ImageView mBreakdownSelectedView;
    @BindView(2131361946)
    ImageView mBreakdownBonusSelectedView;
    @BindView(2131361951)
    ImageView mBreakdownSideBetsSelectedView;
    @BindView(2131361948)
    ImageView mBreakdownColumnsSelectedView;
    @BindView(2131361891)
    View mBackgroundViewLabels;

    private GameUI game;

    private String drawId;

    /**
     * Selected tab: 0 main breakdown, 1 bonus, 2 side bets, 3 columns. Both updateBreakdownButtons
     * and updatePrizeTitles branch on it, and each click handler checks it.
     */
    private int selectedBreakdown = 0;

    private KinoDrawPrizeCategoriesAdapter prizeAdapter;


    @OnClick(2131361944)
    public void onChangeBreakdownClick() {
        // Tapping the tab that is already selected does nothing, so it neither logs again nor
        // reloads.
        if (selectedBreakdown != 0) {
            AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "PAST_DRAW_KENO");
            presenter.loadBreakdown();
            // updateBreakdownButtons runs below and sets every tab's background again, so the
            // final look comes from it, not from these four calls.
            checkBreakdown.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));
            checkBreakdownBonus.setBackgroundResource(2131099691);
            checkBreakdownSideBets.setBackgroundResource(2131099691);
            checkBreakdownColumns.setBackgroundResource(2131099691);
            // Assign this before the two updates, since both read it.
            selectedBreakdown = 0;
            updateBreakdownButtons();
            updatePrizeTitles();
        }
    }

    /**
     * Each tab has its own background resource when selected; unselected tabs share one resource.
     */
    private void updateBreakdownButtons() {
        checkBreakdown.setBackgroundResource(selectedBreakdown == 0 ? 2131099803 : 2131099802);
        checkBreakdownBonus.setBackgroundResource(selectedBreakdown == 1 ? 2131099910 : 2131099802);
        checkBreakdownSideBets.setBackgroundResource(selectedBreakdown == 2 ? 2131099683 : 2131099802);
        checkBreakdownColumns.setBackgroundResource(selectedBreakdown == 3 ? 2131099682 : 2131099802);
    }


    /**
     * Same pattern as onChangeBreakdownClick, for tab 2.
     */
    @OnClick(2131361950)
    public void onChangeBreakdownSidebetsClick() {
        if (selectedBreakdown != 2) {
            AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "PAST_DRAW_KENO_ODDS_EVENS");
            presenter.loadOddEven();
            checkBreakdown.setBackgroundResource(2131099691);
            checkBreakdownBonus.setBackgroundResource(2131099691);
            checkBreakdownSideBets.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));
            checkBreakdownColumns.setBackgroundResource(2131099691);
            selectedBreakdown = 2;
            updateBreakdownButtons();
            updatePrizeTitles();
        }
    }

    /**
     * Same pattern as onChangeBreakdownClick, for tab 3.
     */
    @OnClick(2131361947)
    public void onChangeBreakdownColumnsClick() {
        if (selectedBreakdown != 3) {
            AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "PAST_DRAW_KENO_COLUMNS");
            presenter.loadColumns();
            checkBreakdown.setBackgroundResource(2131099691);
            checkBreakdownBonus.setBackgroundResource(2131099691);
            checkBreakdownSideBets.setBackgroundResource(2131099691);
            checkBreakdownColumns.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));
            selectedBreakdown = 3;
            updateBreakdownButtons();
            updatePrizeTitles();
        }
    }

    /**
     * Same pattern as onChangeBreakdownClick, for tab 1.
     */
    @OnClick(2131361945)
    public void onChangeBreakdownBonusClick() {
        if (selectedBreakdown != 1) {
            AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "PAST_DRAW_KENO_BONUS");
            presenter.loadBonus();
            checkBreakdown.setBackgroundResource(2131099691);
            checkBreakdownBonus.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getPrimaryColor()));
            checkBreakdownSideBets.setBackgroundResource(2131099691);
            checkBreakdownColumns.setBackgroundResource(2131099691);
            selectedBreakdown = 1;
            updateBreakdownButtons();
            updatePrizeTitles();
        }
    }

    /**
     * The value passed as gameId is stored under "DRAW" and read back by handleIntent as drawId,
     * so the two keys must stay equal.
     */
    public static void start(Activity activity, String gameId) {
        Intent intent = new Intent(activity, KinoDrawActivity.class);
        intent.putExtra("DRAW", gameId);
        activity.startActivity(intent);
    }

    @Override
    protected int getMenuResId() {
        return 2131623938;
    }

    /**
     * Reads game, so injectDependencies must have run first.
     */
    @Override
    protected String getBarColor() {
        return game.getPrimaryColor();
    }

    @Override
    protected int getLayoutId() {
        return 2131558441;
    }

    @Override
    protected void injectDependencies() {
        presenter.attach(this);
        // The game is looked up by the fixed id "1100". getBarColor, getLogoUrl,
        // getLogoPlaceholderRes and the colour code all read it.
        game = gameRepository.findGame("1100");
    }

    @Override
    protected void handleIntent(Intent intent) {
        // getStringExtra returns null when the extra is absent, and that null is then passed to
        // loadDraw.
        drawId = intent.getStringExtra("DRAW");
    }

    /**
     * Order matters. Titles and colours are set for tab 0, and the adapter exists before loadDraw,
     * because every show* callback writes into prizeAdapter.
     */
    @Override
    protected void initViews() {
        updatePrizeTitles();
        applyThemeColors();
        setupPrizeList();

        mBreakdownSelectedView.setImageDrawable(ContextCompat.getDrawable(this, 2131230933));
        mBreakdownBonusSelectedView.setImageDrawable(ContextCompat.getDrawable(this, 2131230932));
        mBreakdownSideBetsSelectedView.setImageDrawable(ContextCompat.getDrawable(this, 2131231046));
        mBreakdownColumnsSelectedView.setImageDrawable(ContextCompat.getDrawable(this, 2131231042));

        // selectedBreakdown is still 0 here, so tab 0 starts out shown as selected.
        updateBreakdownButtons();
        // Runs last, after prizeAdapter exists, since the show* callbacks use it.
        presenter.loadDraw(drawId);
    }

    private void applyThemeColors() {
        mResultView.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
        mPrizeCategoriesTitle1.setTextColor(ContextCompat.getColor(this, 2131099709));
        mPrizeCategoriesTitle2.setTextColor(ContextCompat.getColor(this, 2131099709));
        mPrizeCategoriesTitle3.setTextColor(ContextCompat.getColor(this, 2131099709));
        mPrizeCategoriesTitle1.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
        mPrizeCategoriesTitle2.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
        mPrizeCategoriesTitle3.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
        mBackgroundViewLabels.setBackgroundColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
        mDrawSubtitle.setTextColor(ViewUtils.parseColorOrDefault(game.getSecondaryColor()));
    }

    /**
     * Tabs 2 and 3 use the same three titles, and tab 0 shares its first two with them. Tab 1, and
     * any other value, falls to the last branch.
     */
    private void updatePrizeTitles() {
        if (selectedBreakdown == 0) {
            mPrizeCategoriesTitle1.setText(getString(2131951830));
            mPrizeCategoriesTitle2.setText(getString(2131951831));
            mPrizeCategoriesTitle3.setText(getString(2131951832));
        } else if (selectedBreakdown == 2) {
            mPrizeCategoriesTitle1.setText(getString(2131951830));
            mPrizeCategoriesTitle2.setText(getString(2131951831));
            mPrizeCategoriesTitle3.setText(getString(2131951829));
        }  else if (selectedBreakdown == 3) {
            mPrizeCategoriesTitle1.setText(getString(2131951830));
            mPrizeCategoriesTitle2.setText(getString(2131951831));
            mPrizeCategoriesTitle3.setText(getString(2131951829));
        } else {
            mPrizeCategoriesTitle1.setText(getString(2131951826));
            mPrizeCategoriesTitle2.setText(getString(2131951827));
            mPrizeCategoriesTitle3.setText(getString(2131951828));
        }
    }

    private void setupPrizeList() {
        prizeAdapter = new KinoDrawPrizeCategoriesAdapter();
        prizeAdapter.setGame(game);
        // These two values come from the same config keys that showResults also reads, so the
        // results view and the prize list stay in step.
        prizeAdapter.setTextSize(config.getFloat("TEXT_DIMENS"));
        prizeAdapter.setBallSize(config.getInt("BALL_DIMENS"));
        mPrizeCategoriesRecyclerView.setLayoutManager(new LinearLayoutWrapperManager(this));
        // The list's own size does not depend on its contents, so adapter updates skip
        // re-measuring the RecyclerView.
        mPrizeCategoriesRecyclerView.setHasFixedSize(true);
        mPrizeCategoriesRecyclerView.setAdapter(prizeAdapter);
    }

    @Override
    public void showResults(List winningNumbers, DrawResponse draw) {
        // Text size is applied before the numbers are set.
        mResultView.setTextSize(config.getFloat("TEXT_DIMENS"));
        mResultView.setNormalNumbers(winningNumbers);
        mResultView.setBallColors(game.getSecondaryColor(), "#ffffff");
        mResultView.applyBallColors(game.getResultBalls(), fontProvider.getTypeface(2131296257));
        mResultView.setNumbersFromStrings(draw.getAllWinningNumbers(), draw.hasWinningNumber());
    }

    /**
     * Each show* method pairs one label array with a tag string for buildPrizeItems. The array and
     * the tag must match the breakdown being shown.
     */
    @Override
    public void showKino(List winnersCount) {
        String[] labels = getResources().getStringArray(2130903047);
        prizeAdapter.setItems(presenter.buildPrizeItems(winnersCount, labels, "Kino"));
    }

    @Override
    public void showBonus(List winnersCount) {
        String[] labels = getResources().getStringArray(2130903044);
        prizeAdapter.setItems(presenter.buildPrizeItems(winnersCount, labels, "KinoBonus"));
    }

    @Override
    public void showOddEven(List winnersCount, String value) {
        String[] labels = getResources().getStringArray(2130903049);
        // The draw type is set before setItems delivers the rows built for it.
        prizeAdapter.setDrawType(value);
        prizeAdapter.setItems(presenter.buildPrizeItems(winnersCount, labels, "OddEven"));
    }

    @Override
    public void showColumns(List winnersCount, int value) {
        String[] labels = getResources().getStringArray(2130903046);
        // The column index is set before setItems delivers the rows built for it.
        prizeAdapter.setColumnIndex(value);
        prizeAdapter.setItems(presenter.buildPrizeItems(winnersCount, labels, "Column"));
    }

    @Override
    public void shareResult(String gameId, String drawId, String prize) {
        // Format arguments in order: the game title for "1100", then gameId, drawId and prize, as
        // the presenter passes them.
        GameNavigator.shareText(this, getString(2131951985, getString(GameNavigator.getGameTitleRes("1100")), gameId, drawId, prize));
    }

    @Override
    public void showDrawInfo(String title, Long desc, Long price) {
        // The title is built as two lines. The draw number is styled in the game's secondary
        // colour, followed by the date in "dd/MM/yyyy, HH:mm".
        String drawNumber = getString(2131951707, title);

        Spanny spanny = new Spanny(drawNumber,
                new TextAppearanceSpan(this, 2132017920),
                new ForegroundColorSpan(ViewUtils.parseColorOrDefault(game.getSecondaryColor())),
                new CustomTypefaceSpan(fontProvider.getTypeface(2131296260))
        ).append("\n");

        spanny.append(
                FormatUtils2.formatDate("dd/MM/yyyy, HH:mm", desc),
                new TextAppearanceSpan(this, 2132017908),
                new CustomTypefaceSpan(fontProvider.getTypeface(2131296258)),
                new ForegroundColorSpan(ViewUtils.parseColorOrDefault(game.getSecondaryColor()))
        );

        mDrawTitle.setText(spanny);

        // price is formatted first and then placed into the subtitle string.
        String prizeText = FormatUtils2.formatNumber(price);
        mDrawSubtitle.setText(getString(2131951833, prizeText));
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 2131362453) {
            presenter.share();
        }
        // Returns true for every item, so the event ends here whether or not it was the share
        // item.
        return true;
    }

    @Override
    protected void releaseResources() {
        // Pairs with presenter.attach in injectDependencies.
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
        // getIdentifier returns 0 when no drawable has that name.
        return getResources().getIdentifier(game.getLogoLocal(), "drawable", getPackageName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The formatted screen name is "PAST_DRAW_KENO".
        AnalyticsLogger.trackScreenPlaceholder(this, String.format("PAST_DRAW_%s", "KENO"));
    }
}
