/*
 * Rows are produced by a three-step chain. getItemViewType picks a type number per position,
 * getItemLayoutId turns that number into a layout, and createViewHolder turns the same number into
 * a holder. Column holders bind a Column fully, or refresh only the index letter when they get the
 * COLUMN_PAYLOAD payload. Every holder reads the adapter's shared game, ball size, column count,
 * typeface and listener. The options row also needs the activity from setActivity before its info
 * icon is tapped.
 */
package gr.dorberen.ui.dashboard.jalvedor.play;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameNavigator;
import app.jalvedor.ViewUtils;
import app.game.catalog.GameCodeNames;
import app.game.catalog.InfoResourceLookup;
import app.kino.jalvedor.KinoJalvedorView;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.dashboard.jalvedor.info.InfoActivity;
import gr.dorberen.views.coupon.ColumnView;
import gr.dorberen.views.coupon.Super3ColumnView;

import holders.BaseHolder;
import holders.PayloadHolder;

import java.util.List;

import adapters.ListAdapter;

/**
 * Lists jalvedor columns, plus one trailing row for the play options. Each column row's layout and
 * holder are picked from the game id and the column's type. Every holder constructor uses game
 * without a null check, so game must be non-null once rows are created.
 */
public class ColumnAdapter extends ListAdapter {

	/**
	 * Passed with ballSize to each column view's setBallSize only when a holder is built, so rows
	 * that already exist keep the old sizes.
	 */
	private int columnCount;
	private float ballSize;
	/**
	 * Read by every holder constructor and bind; its game id picks view types, balls per row and
	 * which labels show. There is no setter, so one adapter serves one game.
	 */
	private GameUI game;
	/**
	 * Applied together with the jalvedor ball colors, and only when the game has a jalvedor.
	 */
	private Typeface typeface;
	/**
	 * Receives column taps through showError2 and tab choices through
	 * GameNavigator.dispatchAction.
	 */
	private KinoJalvedorView listener;
	/**
	 * Used only by the info icon handler; it stays null until setActivity is called.
	 */
	private Activity activity;

	public ColumnAdapter(int columnCount, float ballSize, GameUI game, KinoJalvedorView listener, Typeface typeface) {
		super();
		this.columnCount = columnCount;
		this.ballSize = ballSize;
		this.game = game;
		this.listener = listener;
		this.typeface = typeface;
	}

	public void updateColumn(Column column, int index) {
		updateItem(column, index);
		notifyItemRangeChanged(0, index - 1);
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	// one extra row at the end for the play options
	@Override
	public int getItemCount() {
		// An empty column list still yields one row, which is the options row at position 0.
		return items.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// The last position is always the options row: with 3 columns the count is 4, and position
		// 3 returns 2.
		if (position >= getItemCount() - 1) {
			return 2;
		} else {
			// Type 3 needs all of these: a game, id 2100, a non-null item here and super3 column
			// type 1. Failing any of them falls through to the 1100 check.
			if (game == null || !"2100".equalsIgnoreCase(game.getGameId()) || getItem(position) == null || ((Column) getItem(position)).getSuper3ColumnType() != 1) {
				if (game != null) {
					// Game 1100 gives the Kino layout whatever the column holds; everything else,
					// including a null game, ends as type 1.
					if ("1100".equalsIgnoreCase(game.getGameId())) {
						return 4;
					}
				}
			} else {
				return 3;
			}
		}
		return 1;
	}

	@Override
	public int getItemLayoutId(int viewType) {
		switch (viewType) {

		case 2:
			return R.layout.play_column_options;
		case 3:
			return R.layout.play_column_super3;
		// Unknown types share the type 1 layout because default falls into case 1.
		default:
		case 1:
			return R.layout.play_column_item;
		case 4:
			return R.layout.card_kino_item2;
		}
	}

	@Override
	public BaseHolder createViewHolder(View view, int viewType) {
		switch (viewType) {
		case 2:
			return new PlayOptionsViewHolder(view);
		case 3:
			return new Super3ColumnViewHolder(view);
		// Same mapping as getItemLayoutId; the two switches must stay in step so each holder gets
		// the layout whose ids its binding looks up.
		default:
		case 1:
			return new ColumnViewHolder(view);
		case 4:
			return new KinoColumnViewHolder(view);
		}
	}

	/**
	 * Regular column row, used for every column except Kino rows and game 2100 columns whose
	 * super3 column type is 1. For game 2100 it labels the column by getSuper3Type.
	 */
	class ColumnViewHolder extends PayloadHolder {
		@BindView(R.id.root_view)
		ConstraintLayout mRootView;
		@BindView(R.id.index_view)
		TextView mIndexView;
		@BindView(R.id.extra_indicator)
		TextView mExtraIndicator;
		@BindView(R.id.play_option_view)
		ImageView mPlayOptionView;
		@BindView(R.id.column_view)
		ColumnView mColumnView;
		@BindView(R.id.extra_info1)
		TextView mExtraInfo1;
		@BindView(R.id.extra_info2)
		TextView mExtraInfo2;

		/**
		 * Cached from the row view for string and drawable lookups during binding.
		 */
		private Context context;

		ColumnViewHolder(View view) {
			super(view);
			context = view.getContext();
			// The bound fields are used right away, so they must be filled in by the time
			// super(view) returns.
			mIndexView.setTextColor(game.getPlayGameDetailsColor());
			mColumnView.setBallSize(columnCount, ballSize);
			// Game 2101 fits 7 balls per row in the column view; every other game fits 6.
			mColumnView.setMaxItemsRow("2101".equalsIgnoreCase(game.getGameId()) ? 7 : 6);
			if (game.getJalveDor() != null) {
				mColumnView.applyColors(game.getJalveDor().getJalveDorBalls(), typeface);
			}
			// Set on the row view itself, so a tap anywhere in the row lands in onItemClick.
			view.setOnClickListener(this::onItemClick);
			mExtraInfo1.setBackgroundColor(game.getSaveButtonColor());
			mExtraInfo2.setBackgroundColor(game.getSaveButtonColor());
		}

		private void onItemClick(View v) {
			// The position is read at click time rather than captured at bind, so it follows rows
			// that have moved; a null item is ignored.
			Column column = (Column) getItem(getBindingAdapterPosition());
			if (column != null) {
				listener.showError2(column.getColumnId());
			}
		}

		@Override
		public void bind(Object item, int position) {
			bindColumn((Column) item, position);
		}

		@Override
		public void bindWithPayloads(Object item, int position, List payloads) {
			bindPayload((Column) item, position, payloads);
		}

		public void bindColumn(Column column, int index) {
			if (column != null) {
				// Only game 2101 shows the extra indicator; it is never hidden here, which works
				// because the adapter's game never changes.
				if ("2101".equalsIgnoreCase(game.getGameId())) {
					mExtraIndicator.setVisibility(View.VISIBLE);
					int sequentialNumbers = column.getSequentialNumbers();
					// Counts above 1 use the plural string: 3 formats extra_checks_limit_multi
					// with 3, while 0 or 1 use extra_checks_limit.
					if (sequentialNumbers > 1) {
						mExtraIndicator.setText(String.format(context.getString(R.string.extra_checks_limit_multi), sequentialNumbers));
					} else {
						mExtraIndicator.setText(String.format(context.getString(R.string.extra_checks_limit), sequentialNumbers));
					}
				}
				// The letter comes from the one-based position, so row 0 passes 1.
				mIndexView.setText(FormatUtils.toColumnLetter(index + 1));
				mColumnView.setNumbers(column.getNumbers());
				mColumnView.requestLayout();
				if ("2100".equalsIgnoreCase(game.getGameId())) {
					mExtraInfo1.setVisibility(View.VISIBLE);
					// Types 1, 2, 3, 5 and 0 each set the labels, and only type 5 shows both. Any
					// other value leaves the label texts and mExtraInfo2's visibility as the
					// previous bind of this recycled holder left them.
					switch (column.getSuper3Type()) {
						case 1:
							mExtraInfo2.setVisibility(View.GONE);
							mExtraInfo1.setText(context.getString(R.string.col_label_single));
							break;
						case 2:
							mExtraInfo2.setVisibility(View.GONE);
							mExtraInfo1.setText(context.getString(R.string.col_label_dis1));
							break;
						case 3:
							mExtraInfo2.setVisibility(View.GONE);
							mExtraInfo1.setText(context.getString(R.string.col_label_dis2));
							break;
						case 5:
							mExtraInfo2.setVisibility(View.VISIBLE);
							mExtraInfo1.setText(context.getString(R.string.col_label_multiple));
							mExtraInfo2.setText(context.getString(R.string.col_label_single));
							break;
						case 0:
							mExtraInfo2.setVisibility(View.GONE);
							mExtraInfo1.setText(context.getString(R.string.col_label_multiple));
							break;
					}
				}
				// The option icon is looked up from the column's origin and tinted with the game's
				// detail color, the same color as the index text.
				mPlayOptionView.setImageDrawable(ViewUtils.tintDrawable(context, game.getPlayGameDetailsColor(), InfoResourceLookup.getIconResId(context, column.getOrigin())));
			}
		}

		public void bindPayload(Column column, int index, List payloads) {
			// With no payloads the whole row is rebound. With payloads, only COLUMN_PAYLOAD has an
			// effect, and it refreshes just the index letter, for example after rows above were
			// removed. Any other payload changes nothing.
			if (payloads == null || payloads.isEmpty()) {
				bindColumn(column, index);
			} else {
				if (payloads.contains("COLUMN_PAYLOAD")) {
					mIndexView.setText(FormatUtils.toColumnLetter(index + 1));
				}
			}
		}
	}

	/**
	 * Row for game 2100 columns whose super3 column type is 1. Its column view is a
	 * Super3ColumnView, and it has no extra indicator and no balls-per-row setting.
	 */
	class Super3ColumnViewHolder extends PayloadHolder {
		@BindView(R.id.index_view)
		TextView mIndexView;
		@BindView(R.id.play_option_view)
		ImageView mPlayOptionView;
		@BindView(R.id.column_view)
		Super3ColumnView mColumnView;
		@BindView(R.id.extra_info1)
		TextView mExtraInfo1;
		@BindView(R.id.extra_info2)
		TextView mExtraInfo2;

		private Context context;

		Super3ColumnViewHolder(View view) {
			super(view);
			context = view.getContext();
			mIndexView.setTextColor(game.getPlayGameDetailsColor());
			mColumnView.setBallSize(columnCount, ballSize);
			if (game.getJalveDor() != null) {
				mColumnView.applyColors(game.getJalveDor().getJalveDorBalls(), typeface);
			}
			view.setOnClickListener(this::onItemClick);
			// mExtraInfo1 is always shown in these rows, so its visibility is set once here and
			// only mExtraInfo2 changes per bind.
			mExtraInfo1.setVisibility(View.VISIBLE);
			mExtraInfo1.setBackgroundColor(game.getSaveButtonColor());
			mExtraInfo2.setBackgroundColor(game.getSaveButtonColor());
		}

		private void onItemClick(View view) {
			Column column = (Column) getItem(getBindingAdapterPosition());
			if (column != null) {
				listener.showError2(column.getColumnId());
			}
		}

		@Override
		public void bind(Object item, int position) {
			bindColumn((Column) item, position);
		}

		@Override
		public void bindWithPayloads(Object item, int position, List payloads) {
			bindPayload((Column) item, position, payloads);
		}

		public void bindColumn(Column column, int index) {
			if (column != null) {
				mIndexView.setText(FormatUtils.toColumnLetter(index + 1));
				mColumnView.setNumbers(column.getNumbers());
				mColumnView.requestLayout();
				// Same label table as the regular holder: only type 5 shows both labels, and
				// values other than 0, 1, 2, 3 and 5 keep whatever the recycled views held.
				switch (column.getSuper3Type()) {
					case 1:
						mExtraInfo2.setVisibility(View.GONE);
						mExtraInfo1.setText(context.getString(R.string.col_label_single));
						break;
					case 2:
						mExtraInfo2.setVisibility(View.GONE);
						mExtraInfo1.setText(context.getString(R.string.col_label_dis1));
						break;
					case 3:
						mExtraInfo2.setVisibility(View.GONE);
						mExtraInfo1.setText(context.getString(R.string.col_label_dis2));
						break;
					case 5:
						mExtraInfo2.setVisibility(View.VISIBLE);
						mExtraInfo1.setText(context.getString(R.string.col_label_multiple));
						mExtraInfo2.setText(context.getString(R.string.col_label_single));
						break;
					case 0:
						mExtraInfo2.setVisibility(View.GONE);
						mExtraInfo1.setText(context.getString(R.string.col_label_multiple));
						break;
				}
				mPlayOptionView.setImageDrawable(ViewUtils.tintDrawable(context, game.getPlayGameDetailsColor(), InfoResourceLookup.getIconResId(context, column.getOrigin())));
			}
		}

		public void bindPayload(Column column, int index, List payloads) {
			if (payloads == null || payloads.isEmpty()) {
				bindColumn(column, index);
			} else {
				if (payloads.contains("COLUMN_PAYLOAD")) {
					mIndexView.setText(FormatUtils.toColumnLetter(index + 1));
				}
			}
		}
	}

	/**
	 * Row used only for game 1100; besides the balls it shows the game type label and toggles the
	 * bonus and C2W icons per column.
	 */
	class KinoColumnViewHolder extends PayloadHolder {

		@BindView(R.id.index_view)
		TextView mIndexView;
		@BindView(R.id.play_option_view)
		ImageView mPlayOptionView;
		@BindView(R.id.column_view)
		ColumnView mColumnView;
		@BindView(R.id.game_type)
		TextView mGameType;
		@BindView(R.id.column_kino_bonus)
		ImageView mKinoBonus;
		@BindView(R.id.column_kino_c2w)
		ImageView mKinoC2W;

		private Context context;

		KinoColumnViewHolder(View view) {
			super(view);
			context = view.getContext();
			mIndexView.setTextColor(game.getPlayGameDetailsColor());
			mColumnView.setBallSize(columnCount, ballSize);
			mColumnView.setMaxItemsRow("2101".equalsIgnoreCase(game.getGameId()) ? 7 : 6);
			if (game.getJalveDor() != null) {
				mColumnView.applyColors(game.getJalveDor().getJalveDorBalls(), typeface);
			}
			view.setOnClickListener(this::onItemClick);
			mGameType.setBackgroundColor(game.getSaveButtonColor());
			// The bonus icon is tinted once with the bg_yellow color; each bind only toggles its
			// visibility.
			mKinoBonus.setImageDrawable(ViewUtils.tintDrawableFromColorRes(context, R.color.bg_yellow, R.drawable.ic_kino_bonus_info));
		}

		private void onItemClick(View v) {
			Column column = (Column) getItem(getBindingAdapterPosition());
			if (column != null) {
				listener.showError2(column.getColumnId());
			}
		}


		@Override
		public void bind(Object item, int index) {
			bindColumn((Column) item, index);
		}

		@Override
		public void bindWithPayloads(Object item, int position, List payloads) {
			bindPayload((Column) item, position, payloads);
		}

		public void bindColumn(Column column, int index) {
			if (column != null) {
				mIndexView.setText(FormatUtils.toColumnLetter(index + 1));
				mColumnView.setNumbers(column.getNumbers());
				mColumnView.requestLayout();
				mPlayOptionView.setImageDrawable(ViewUtils.tintDrawable(context, game.getPlayGameDetailsColor(), InfoResourceLookup.getIconResId(context, column.getOrigin())));
				// An empty game system shows the game type alone; otherwise the kino_system string
				// is placed directly before it. getGameSystem must not return null here.
				mGameType.setText(column.getGameSystem().isEmpty() ? column.getGameType() : context.getString(R.string.kino_system) + column.getGameType());
				// Both icons are set on every bind, so a recycled row never keeps the previous
				// column's icons.
				mKinoBonus.setVisibility(column.getKinoBonus() ? View.VISIBLE : View.GONE);
				mKinoC2W.setVisibility(column.getKinoC2W() ? View.VISIBLE : View.GONE);
			}
		}

		/**
		 * Same payload rule as the other column holders: empty or null payloads mean a full
		 * rebind, and COLUMN_PAYLOAD means only the letter.
		 */
		public void bindPayload(Column column, int index, List payloads) {
			if (payloads == null || payloads.isEmpty()) {
				bindColumn(column, index);
			} else {
				if (payloads.contains("COLUMN_PAYLOAD")) {
					mIndexView.setText(FormatUtils.toColumnLetter(index + 1));
				}
			}
		}
	}

	/**
	 * Trailing options row. Tabs are built once per holder from the jalvedor's play options.
	 */
	public class PlayOptionsViewHolder extends BaseHolder {
		@BindView(R.id.play_options_tab_view)
		TabLayout mPlayOptionsTabView;
		@BindView(R.id.info_view)
		TextView mInfoView;
		@BindView(R.id.info_image_view)
		ImageView mInfoImageView;

		PlayOptionsViewHolder(View view) {
			super(view);
			mInfoView.setTextColor(game.getPlayGameDetailsColor());
			mInfoImageView.setImageDrawable(ViewUtils.tintDrawable(view.getContext(), game.getPlayGameDetailsColor(), R.drawable.ic_information));
			if (game.getJalveDor() != null) {
				// Each play option id becomes a tab whose icon is looked up from the id and whose
				// tag is the id itself, boxed to Integer, which the listener casts back.
				for (int id : game.getJalveDor().getPlayOptions()) {
					mPlayOptionsTabView.addTab(mPlayOptionsTabView.newTab().setIcon(InfoResourceLookup.getIconResId(view.getContext(), id)).setTag(id));
				}
				mPlayOptionsTabView.setTabIconTint(ColorStateList.valueOf(game.getPlayGameDetailsColor()));
			}
			mPlayOptionsTabView.setTabIconTint(ColorStateList.valueOf(game.getPlayGameDetailsColor()));
			// Selecting and reselecting both dispatch, so tapping the current tab again repeats
			// its action; unselecting does nothing.
			mPlayOptionsTabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
				@Override
				public void onTabSelected(TabLayout.Tab tab) {
					selectOption((Integer) tab.getTag());
				}

				@Override
				public void onTabUnselected(TabLayout.Tab tab) {

				}

				@Override
				public void onTabReselected(TabLayout.Tab tab) {
					selectOption((Integer) tab.getTag());
				}
			});

		}

		private void selectOption(int option) {
			notifyOption(option);

		}

		private void notifyOption(int option) {
			// Passes both the listener and the option id, leaving the handling of the choice to
			// GameNavigator.
			GameNavigator.dispatchAction(listener, option);

		}

		@Override
		public void bind(Object item, int position) {
			bindColumn((Column) item, position);
		}

		/**
		 * The options row shows nothing per item, so this is empty and bind has no visible effect.
		 */
		public void bindColumn(Column column, int index) {

		}

		/**
		 * Called from the debounced click listener that this holder's binding attaches to the info
		 * icon.
		 */
		@OnClick
		public void onChangeInfo() {

			// Game 1100 is logged as INFORMATION_KENO; other ids are logged as INFORMATION_
			// followed by the name GameCodeNames returns for the id.
			if ("1100".equals(game.getGameId())) {
				AnalyticsLogger.logEventPlaceholder(activity, "PLAY_GAME", String.format("INFORMATION_%s", "KENO"));
			} else {
				AnalyticsLogger.logEventPlaceholder(activity, "PLAY_GAME", String.format("INFORMATION_%s", GameCodeNames.getNameForCode(game.getGameId())));
			}
			// Uses the activity set through setActivity, passing it on even if that was never
			// called.
			InfoActivity.startWithGameId(activity, game.getGameId());
		}
	}
}
