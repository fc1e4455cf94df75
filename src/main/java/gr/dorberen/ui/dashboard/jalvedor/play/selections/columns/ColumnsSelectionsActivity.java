/*
 * Lets the player pick numbers and one per-column amount, with the presenter owning the bet state
 * and calling back into this screen. handleIntent loads the intent into the presenter and caches
 * gameUi, which initViews and the bar/logo getters then read. initViews styles the views and calls
 * presenter.refresh last. showColumns builds both lists, and showTotal, showColumnsValid and
 * showSubmitted update the screen. Taps on balls and amounts are forwarded to the presenter and
 * mirrored in the adapters locally.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.columns;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.JalveDorSelections;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.FormatUtils;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import app.dialog.ButtonChoiceCallback;

import android.content.Context;
import android.content.Intent;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.keno.sidebets.SideBetsPresenter;
import app.keno.sidebets.SideBetsView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.binaryfork.spanny.Spanny;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.GameSelectionItem;
import gr.dorberen.data.model.local.jalvedor.PriraTra;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.utils.layout.NonScrollableGridLayoutManager;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import adapters.ItemSpacingDecoration;
import adapters.ListAdapter;
import adapters.SpaceItemDecoration;

public class ColumnsSelectionsActivity extends BaseActivity implements
		SideBetsView,
		ButtonChoiceCallback
{
	/**
	 * Attached in injectDependencies and detached in releaseResources, so it receives view
	 * callbacks only between those two calls.
	 */
	@Inject SideBetsPresenter presenter;
	@Inject TypefaceCache fonts;
	@Inject AppPreferences settings;

	@BindView(R.id.sidebets_view_image)          ImageView mSideBetsImg;
	@BindView(R.id.sidebets_view_label_txt)      TextView mSelectionTxt;
	@BindView(R.id.sidebets_view_desc_txt)       TextView mDescriptionTxt;
	@BindView(R.id.sidebets_view_numbers_list)   RecyclerView mSelectionsRecycler;
	@BindView(R.id.sidebets_view_amount_grid)    RecyclerView mBetAmountRecycler;
	@BindView(R.id.sidebets_view_clear_img)      ImageView mDeleteView;
	@BindView(R.id.sidebets_view_submit_button) TextView mSaveView;

	private GameUI gameUi;
	private ColumnsSelectionsAdapter selectionsAdapter;
	private BetAmountAdapter betAmountAdapter;

	/**
	 * Starts view.
	 */
	public static void start(Context context, PriraTra betItems)
	{
		// The presenter receives this whole intent in handleIntent and reads the bet items from it
		// there.
		Intent intent = new Intent(context, ColumnsSelectionsActivity.class);
		intent.putExtra("EXTRA_KINO_SIDE_BETS", betItems);
		context.startActivity(intent);
	}

	private void cancelBet()
	{
		// The presenter is told to cancel before the screen closes.
		presenter.cancel();
		finish();
	}

	private void onBetAmountClicked(View view, ListAdapter adapter,
			GameSelectionItem item, int position)
	{
		// Checks if item is already selected.
		if (!item.isSelection())
		{
			betAmountAdapter.selectPosition(position);
			int amount = Integer.parseInt(item.getNumber());
			presenter.setColumnAmount(amount);
		}
	}

	private void onSelectionClicked(View view, ListAdapter adapter,
			GameSelectionItem item, int position)
	{
		// The presenter is updated from the item's state before the toggle, so a selected number
		// is removed and an unselected one is added.
		if (item.isSelection())
		{
			presenter.removeSelection(item.getNumber());
		}
		else
		{
			presenter.addSelection(item.getNumber());
		}
		selectionsAdapter.toggleSelection(position);
	}

	private void setupBetAmounts(int selectedAmount)
	{
		// Lays the amounts out in a 5-column grid that does not scroll.
		NonScrollableGridLayoutManager betAmountLayout =
				new NonScrollableGridLayoutManager(this, 5, false);
		mBetAmountRecycler.setHasFixedSize(true);
		mBetAmountRecycler.setLayoutManager(betAmountLayout);
		mBetAmountRecycler.addItemDecoration(
				new SpaceItemDecoration(ViewUtils.dpToPx(this, 2)));
		// Built with sideBets false, so the selected amount is highlighted gold.
		betAmountAdapter = new BetAmountAdapter(gameUi.getStatisticsPrimaryColor(),
				false);
		// Sets the drawing params.
		betAmountAdapter.setDimens(
				settings.getInt("BALL_DIMENS"),
				settings.getFloat("TEXT_DIMENS"));
		// The click listener and the dimensions are set before setAdapter, so the first holders
		// get the configured sizes.
		betAmountAdapter.setOnItemClickListener((view, adapter, item, position) ->
				onBetAmountClicked(view, adapter, (GameSelectionItem) item, position));
		mBetAmountRecycler.setAdapter(betAmountAdapter);
		// Generates column quantities.
		betAmountAdapter.setItems(JalveDorSelections.createQuantities());
		betAmountAdapter.selectPosition(selectedAmount);
	}

	private void setupSelections(List notSelected, ArrayList selected)
	{
		mSelectionsRecycler.setHasFixedSize(true);
		mSelectionsRecycler.setLayoutManager(new LinearLayoutWrapperManager(this, RecyclerView.HORIZONTAL, false));
		mSelectionsRecycler.addItemDecoration(new ItemSpacingDecoration(ViewUtils.dpToPx(this, 1)));
		selectionsAdapter = new ColumnsSelectionsAdapter(
				settings.getString("LANGUAGE"));
		selectionsAdapter.setDimensions(
				settings.getInt("BALL_DIMENS"),
				settings.getFloat("TEXT_DIMENS"));
		selectionsAdapter.setOnItemClickListener((view, adapter, item, position) ->
				onSelectionClicked(view, adapter, (GameSelectionItem) item, position));
		mSelectionsRecycler.setAdapter(selectionsAdapter);
		// The full number list is set first, then the previously chosen numbers are marked
		// selected.
		selectionsAdapter.setItems(notSelected);
		selectionsAdapter.toggleSelections(selected);
	}

	// - STATE

	@Override
	protected String getLogoUrl()
	{
		return gameUi.getLogoUrl();
	}

	@Override
	protected int getLogoPlaceholderRes()
	{
		// getIdentifier returns 0 when no drawable has the name given by the game UI.
		return getResources().getIdentifier(gameUi.getLogoLocal(), "drawable", getPackageName());
	}

	@Override
	protected String getTitleText()
	{
		return null;
	}

	@Override
	protected String getBarColor()
	{
		return gameUi.getPrimaryColor();
	}

	// - VIEW

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_dashboard_keno_sidebets;
	}

	@Override
	protected void injectDependencies()
	{
		presenter.attachView(this);
	}

	@Override
	protected int getMenuResId()
	{
		return 0;
	}

	@Override
	protected void handleIntent(Intent intent)
	{
		presenter.loadFromIntent(intent);
		gameUi = presenter.getGame();
	}

	@Override
	protected void initViews()
	{
		mSideBetsImg.setImageResource(R.drawable.ic_columns);
		mDescriptionTxt.setText(getString(R.string.columns_description));
		mSelectionTxt.setText(getString(R.string.number_label));
		// The submit and clear buttons both use the game's "default" result-ball colour.
		mSaveView.setBackgroundColor(gameUi.getResultBallColor("default"));
		mDeleteView.setBackgroundColor(gameUi.getResultBallColor("default"));
		mDeleteView.setImageDrawable(ViewUtils.tintDrawable(this,
				ViewUtils.parseColorOrDefault(gameUi.getSecondaryColor()),
				R.drawable.ic_clear));
		// The refresh comes after all styling, so views the presenter updates are already set up.
		presenter.refresh();
	}

	@Override
	protected void releaseResources()
	{
		presenter.detachView();
	}

	@Override
	public void showSubmitted()
	{
		finish();
	}

	@Override
	public void showColumns(ArrayList selectedNumbers, int selectedAmount)
	{
		// Amounts are set up before numbers. The number list comes from
		// JalveDorSelections.createRange1To10, with the presenter's chosen numbers marked
		// selected.
		setupBetAmounts(selectedAmount);
		setupSelections(JalveDorSelections.createRange1To10(), selectedNumbers);
	}

	@Override
	public void showTotal(float total)
	{
		// Builds a two-line label. The summary line is semi-bold and the euro-formatted total is a
		// light heading, both in the game's secondary colour.
		Spanny totalTxt = new Spanny(getString(R.string.total_summary),
						new TextAppearanceSpan(this, R.style.SaveLabelTextStyle),
						new ForegroundColorSpan(ViewUtils.parseColorOrDefault(gameUi.getSecondaryColor())),
						new CustomTypefaceSpan(fonts.getTypeface(R.font.font_semi_bold)))
				.append("\n")
				.append(FormatUtils.formatEuroDecimal(total),
						new TextAppearanceSpan(this, R.style.Text_Keno_Heading_1),
						new ForegroundColorSpan(ViewUtils.parseColorOrDefault(gameUi.getSecondaryColor())),
						new CustomTypefaceSpan(fonts.getTypeface(R.font.light)));
		mSaveView.setText(totalTxt);
	}

	@Override
	public void showColumnsValid(boolean isValid)
	{
		// Both outcomes open the same confirm dialog with this activity as callback, differing
		// only in the message shown.
		if (!isValid)
		{
			DialogFactory.createConfirmDialog(this,
					this,
					getString(R.string.columns_confirm_error),
					3, 0);
		}
		else
		{
			DialogFactory.createConfirmDialog(this,
					this,
					getString(R.string.columns_confirm_success),
					3, 0);
		}
	}

	// - DIALOG

	@Override
	public void onButtonClicked(MaterialDialog dialog,
			int buttonType)
	{}

	// - TRACKER

	@Override
	protected void onResume()
	{
		super.onResume();
		// The screen is logged on every resume, not only on first display.
		AnalyticsLogger.trackScreenPlaceholder(this, "COUPON_PLAY_GAME_KENO_COLUMNS");
	}

	// - EVENTS

	@OnClick(R.id.sidebets_view_clear_img)
	public void onClearClicked()
	{
		// Clearing discards the bet through the presenter and closes the screen.
		cancelBet();
	}

	@OnClick(R.id.sidebets_view_submit_button)
	public void onSaveClicked()
	{
		// The screen closes only once the presenter calls showSubmitted.
		presenter.submit();
	}
}
