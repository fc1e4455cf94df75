/*
 * Screen for a Kino side bet where the user picks one odds-or-evens option and a bet amount,
 * driven by a PriraTraPresenter that injectDependencies attaches and releaseResources detaches.
 * The PriraTra from startWithSideBets rides in the intent; handleIntent passes that intent to the
 * presenter and then caches the GameUI the presenter returns. initViews styles the fixed views and
 * calls submitSelection. The view callbacks setSelection, setAmountDisplay, setSelectionValid and
 * showSuccess are how the presenter drives the screen, while the delete and save buttons end in a
 * cancel or a confirm.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.odds;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.JalveDorSelections;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import app.dialog.ButtonChoiceCallback;

import app.priratra.PriraTraPresenter;
import app.priratra.PriraTraView;

import android.content.Context;
import android.content.Intent;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.binaryfork.spanny.Spanny;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.GameSelectionItem;
import gr.dorberen.data.model.local.jalvedor.PriraTra;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.columns.BetAmountAdapter;
import gr.dorberen.utils.layout.NonScrollableGridLayoutManager;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import java.util.List;

import adapters.HorizontalSpaceItemDecoration;
import adapters.SpaceItemDecoration;
import adapters.ListAdapter;

public class OddsSelectionsActivity extends BaseActivity implements PriraTraView, ButtonChoiceCallback {
    private BetAmountAdapter betAmountAdapter;

    @BindView(R.id.bet_amount_recycler)
    RecyclerView mBetAmountRecycler;

    @BindView(R.id.delete_view)
    ImageView mDeleteView;

    @BindView(R.id.description_txt)
    TextView mDescriptionTxt;

    @BindView(R.id.odds_evens_recycler)
    RecyclerView mOddsEvensRecycler;

    @BindView(R.id.save_view)
    TextView mSaveView;

    @BindView(R.id.selection_txt)
    TextView mSelectionTxt;

    @BindView(R.id.side_bets_img)
    ImageView mSideBetsImg;

    private OddsSelectionsAdapter oddsAdapter;
    AppPreferences dimensProvider;
    TypefaceCache fontProvider;
    private GameUI game;
    PriraTraPresenter presenter;

    /**
     * PriraTra must be Parcelable or Serializable for this putExtra call to compile.
     */
    public static void startWithSideBets(Context context, PriraTra priraTra) {
        Intent intent = new Intent(context, OddsSelectionsActivity.class);
        intent.putExtra("EXTRA_KINO_SIDE_BETS", priraTra);
        context.startActivity(intent);
    }

    /**
     * The presenter's success signal only closes the screen.
     */
    @Override
    public void showSuccess() {
        finish();
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_odds_selections;
    }

    /**
     * Resolves a drawable by the name from getLogoLocal; getIdentifier returns 0 when no drawable
     * has that name.
     */
    @Override
    protected int getLogoPlaceholderRes() {
        return getResources().getIdentifier(this.game.getLogoLocal(), "drawable", getPackageName());
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected String getBarColor() {
        return this.game.getPrimaryColor();
    }

    @Override
    protected String getLogoUrl() {
        return this.game.getLogoUrl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsLogger.trackScreenPlaceholder(this, "COUPON_PLAY_GAME_KENO_ODDS_EVENS");
    }

    /**
     * game comes from the presenter only after readIntent, and initViews and the title-bar getters
     * read it.
     */
    @Override
    protected void handleIntent(Intent intent) {
        this.presenter.readIntent(intent);
        this.game = this.presenter.getGame();
    }

    /**
     * Delete and save share the game's default result-ball color. submitSelection runs only after
     * these views are styled.
     */
    @Override
    protected void initViews() {
        this.mSideBetsImg.setImageResource(R.drawable.ic_tab_type_2);
        this.mDescriptionTxt.setText(getString(R.string.odds_description));
        this.mSelectionTxt.setText(getString(R.string.odds_selection_label));
        this.mSaveView.setBackgroundColor(this.game.getResultBallColor("default"));
        this.mDeleteView.setBackgroundColor(this.game.getResultBallColor("default"));
        this.mDeleteView.setImageDrawable(ViewUtils.tintDrawable(this, ViewUtils.parseColorOrDefault(this.game.getSecondaryColor()), R.drawable.ic_delete));
        this.presenter.submitSelection();
    }

    /**
     * Delete acts as a cancel: the presenter is told first, then the screen finishes.
     */
    @OnClick
    public void onClearClicked() {
        clearAndFinish();
    }

    private void clearAndFinish() {
        this.presenter.onCancel();
        finish();
    }

    /**
     * Saving does not finish the screen here; the screen closes only if showSuccess is called
     * later.
     */
    @OnClick
    public void onSaveClicked() {
        this.presenter.confirm();
    }

    @Override
    public void onButtonClicked(MaterialDialog materialDialog, int i) {

    }

    /**
     * i is the preselected odds-evens position and i2 the bet amount position. Both lists are
     * built here, not in initViews.
     */
    @Override
    public void setSelection(int i, int i2) {
        setupBetAmounts(i2);
        setupOddsEvens(JalveDorSelections.createSidebets(), i);
    }

    /**
     * Builds a five-column grid of the amounts from createQuantities, colored with the game's
     * statistics color, with position i preselected.
     */
    private void setupBetAmounts(int i) {
        NonScrollableGridLayoutManager nonScrollableGridLayoutManager = new NonScrollableGridLayoutManager(this, 5, false);
        this.mBetAmountRecycler.setHasFixedSize(true);
        this.mBetAmountRecycler.setLayoutManager(nonScrollableGridLayoutManager);
        this.mBetAmountRecycler.addItemDecoration(new SpaceItemDecoration(ViewUtils.dpToPx(this, 2)));
        this.betAmountAdapter = new BetAmountAdapter(this.game.getStatisticsPrimaryColor(), true);
        this.betAmountAdapter.setDimens(this.dimensProvider.getInt("BALL_DIMENS"), this.dimensProvider.getFloat("TEXT_DIMENS"));
        this.betAmountAdapter.setOnItemClickListener((view, listAdapter, item, position) -> onBetAmountClicked(view, listAdapter, (GameSelectionItem) item, position));
        this.mBetAmountRecycler.setAdapter(this.betAmountAdapter);
        this.betAmountAdapter.setItems(JalveDorSelections.createQuantities());
        this.betAmountAdapter.selectPosition(i);
    }

    /**
     * Tapping the amount that is already selected does nothing. Otherwise the item's number text
     * is parsed as the amount, so "10" calls setOddsEvensAmount(10), and non-numeric text would
     * throw NumberFormatException.
     */
    private void onBetAmountClicked(View view, ListAdapter listAdapter, GameSelectionItem gameSelectionItem, int i) {
        if (!gameSelectionItem.isSelection()) {
            this.betAmountAdapter.selectPosition(i);
            this.presenter.setOddsEvensAmount(Integer.parseInt(gameSelectionItem.getNumber()));
        }
    }

    /**
     * Horizontal list of the options from createSidebets with 1dp spacing; selectItem with -1 or
     * an out-of-range i leaves nothing marked.
     */
    private void setupOddsEvens(List list, int i) {
        this.mOddsEvensRecycler.setHasFixedSize(true);
        this.mOddsEvensRecycler.setLayoutManager(new LinearLayoutWrapperManager(this, RecyclerView.HORIZONTAL, false));
        this.mOddsEvensRecycler.addItemDecoration(new HorizontalSpaceItemDecoration(ViewUtils.dpToPx(this, 1)));
        this.oddsAdapter = new OddsSelectionsAdapter();
        this.oddsAdapter.setDimensions(this.dimensProvider.getInt("BALL_DIMENS"), this.dimensProvider.getFloat("TEXT_DIMENS"));
        this.oddsAdapter.setOnItemClickListener((view, listAdapter, item, position) -> onOddsClicked(view, listAdapter, (GameSelectionItem) item, position));
        this.mOddsEvensRecycler.setAdapter(this.oddsAdapter);
        this.oddsAdapter.setItems(list);
        this.oddsAdapter.selectItem(i);
    }

    /**
     * Uses the same guard as the amounts, but the option goes to the presenter as its number
     * string, unparsed.
     */
    private void onOddsClicked(View view, ListAdapter listAdapter, GameSelectionItem gameSelectionItem, int i) {
        if (!gameSelectionItem.isSelection()) {
            this.oddsAdapter.selectItem(i);
            this.presenter.selectOddsEvens(gameSelectionItem.getNumber());
        }
    }

    /**
     * Builds a new two-line span on each call: the label in semi-bold, then the amount formatted
     * as euros in regular, both in the game's secondary color.
     */
    @Override
    public void setAmountDisplay(float f) {
        Spanny amount = new Spanny(getString(R.string.save_cost_label), new TextAppearanceSpan(this, R.style.SaveLabelTextStyle), new ForegroundColorSpan(ViewUtils.parseColorOrDefault(this.game.getSecondaryColor())), new CustomTypefaceSpan(this.fontProvider.getTypeface(R.font.font_semi_bold))).append("\n").append(FormatUtils.formatEuroDecimal(f), new TextAppearanceSpan(this, R.style.SaveAmountTextStyle), new ForegroundColorSpan(ViewUtils.parseColorOrDefault(this.game.getSecondaryColor())), new CustomTypefaceSpan(this.fontProvider.getTypeface(R.font.font_regular)));
        this.mSaveView.setText(amount);
    }

    /**
     * Both outcomes open the same kind of confirm dialog, with this activity as the callback; only
     * the message differs.
     */
    @Override
    public void setSelectionValid(boolean z) {
        if (!z) {
            DialogFactory.createConfirmDialog(this, this, getString(R.string.odds_selection_error), 3, 0);
        } else {
            DialogFactory.createConfirmDialog(this, this, getString(R.string.odds_selection_success), 3, 0);
        }
    }

    @Override
    protected void injectDependencies() {
        this.presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        this.presenter.detachView();
    }
}
