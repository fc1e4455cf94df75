/*
 * Shows game numbers as coloured circular balls in a grid, taking their colours from the game's UI
 * configuration. The setters for dimensions, game UI, column count and side-bets flag must be
 * called before the first holder is created, because each holder's constructor reads them once.
 * Binding picks the default or special palette by the side-bets flag, then the selected or
 * unselected pair by the item's flag. It also stores a per-item column value that clearSelection
 * later matches to deselect balls.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections;

import app.jalvedor.JalvedorFactory;
import app.jalvedor.ViewUtils;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.GameSelectionItem;
import gr.dorberen.data.model.remote.response.dashboard.games.GameBall;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

import holders.BaseHolder;

import adapters.ListAdapter;

/**
 * Represents the adapter of the numbers.
 */
public class GameSelectionsNumberAdapter extends ListAdapter
{
	private boolean  sideBets;
	private GameUI   gameUi;
	private int      ballSize;
	private float    textSize;
	private int      columnCount;

	/**
	 * Scans every item, not just the first match, so all selected items whose stored position
	 * equals the argument are deselected. Each one is refreshed individually. Items that were
	 * never bound keep whatever position they already had.
	 */
	public void clearSelection(int position)
	{
		for (int i = 0; i < items.size(); i++)
		{
			GameSelectionItem selectionItem = (GameSelectionItem) items.get(i);
			if (selectionItem.getPosition() == position
					&& selectionItem.isSelection())
			{
				selectionItem.setSelection(false);
				notifyItemChanged(i);
			}
		}
	}

	/**
	 * Sets drawing params.
	 */
	public void setDimens(int ballSize, float textSize)
	{
		this.ballSize = ballSize;
		this.textSize = textSize;
	}

	/**
	 * Sets game ui.
	 */
	public void setGameUi(GameUI gameUi)
	{
		this.gameUi = gameUi;
	}

	/**
	 * Sets the column count.
	 */
	public void setColumnCount(int columnCount)
	{
		this.columnCount = columnCount;
	}

	/**
	 * Sets the side bets flag.
	 */
	public void setSideBets(boolean sideBets)
	{
		this.sideBets = sideBets;
	}

	/**
	 * Every view type uses the same ball layout.
	 */
	@Override
	public int getItemLayoutId(int viewType)
	{
		return R.layout.adapter_dashboard_keno_row_ball;
	}

	@Override
	public BaseHolder createViewHolder(View view, int viewType)
	{
		return new ViewHolder(view);
	}

	class ViewHolder extends BaseHolder
	{
		@BindView(R.id.adapter_keno_ball_txt)
		TextView mBallView;

		private int defaultColor, defaultSelectedColor;
		private int defaultTextColor, defaultSelectedTextColor;
		private int specialColor, specialSelectedColor;
		private int specialTextColor, specialSelectedTextColor;

		ViewHolder(View view)
		{
			super(view);
			// Sets ball text size.
			mBallView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			// The ball is a square of ballSize pixels on each side; a later setDimens call does
			// not resize holders that already exist.
			mBallView.getLayoutParams().height = ballSize;
			mBallView.getLayoutParams().width = ballSize;
			// Ball types other than "default" and "special" are ignored. A missing type leaves its
			// colours at 0, and a repeated type overwrites the earlier one.
			for (GameBall ball : gameUi.getSelectionBalls())
			{
				switch (ball.getType())
				{
				case "default":
					defaultColor = ViewUtils.parseColorOrDefault(ball.getColor());
					defaultTextColor = ViewUtils.parseColorOrDefault(ball.getTextColor());
					defaultSelectedColor = ViewUtils.parseColorOrDefault(ball.getSelectedColor());
					defaultSelectedTextColor = ViewUtils.parseColorOrDefault(ball.getSelectedTextColor());
					break;
				case "special":
					specialColor = ViewUtils.parseColorOrDefault(ball.getColor());
					specialTextColor = ViewUtils.parseColorOrDefault(ball.getTextColor());
					specialSelectedColor = ViewUtils.parseColorOrDefault(ball.getSelectedColor());
					specialSelectedTextColor = ViewUtils.parseColorOrDefault(ball.getSelectedTextColor());
					break;
				}
			}
		}

		@Override
		public void bind(Object data, int position)
		{
			bindItem((GameSelectionItem) data, position);
		}

		/**
		 * Binds the view.
		 */
		public void bindItem(GameSelectionItem item, int position)
		{
			// The side-bets flag selects the special palette for the whole adapter; the item's
			// selection flag then picks the selected or unselected colour pair.
			if (!sideBets)
			{
				if (!item.isSelection())
				{
					mBallView.setBackground(
							ViewUtils.createSizedCircleDrawable(ballSize, ballSize, defaultColor));
					mBallView.setTextColor(defaultTextColor);
				}
				else
				{
					mBallView.setBackground(
							ViewUtils.createSizedCircleDrawable(ballSize, ballSize, defaultSelectedColor));
					mBallView.setTextColor(defaultSelectedTextColor);
				}
			}
			else
			{
				if (!item.isSelection())
				{
					mBallView.setBackground(
							ViewUtils.createSizedCircleDrawable(ballSize, ballSize, specialColor));
					mBallView.setTextColor(specialTextColor);
				}
				else
				{
					mBallView.setBackground(
							ViewUtils.createSizedCircleDrawable(ballSize, ballSize, specialSelectedColor));
					mBallView.setTextColor(specialSelectedTextColor);
				}
			}
			mBallView.setText(String.valueOf(item.getNumber()));
			// Stores the value JalvedorFactory.remainder returns for this adapter position, which
			// clearSelection matches against. A column count of 0 (never set) is passed as 1.
			item.setPosition(JalvedorFactory.remainder(position,
					columnCount == 0 ? 1 : columnCount));
		}
	}
}
