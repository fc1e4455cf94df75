/*
 * Shows bet amounts as a single-choice set of round buttons and tracks which index is selected.
 * Each holder gets a state-list background and text colour once, so binding only toggles the
 * view's selected state. selectPosition always clears the previous choice before marking a new
 * one.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.columns;

import app.jalvedor.BackgroundUtils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.GameSelectionItem;

import holders.BaseHolder;

import adapters.ListAdapter;

public class BetAmountAdapter extends ListAdapter
{
	/**
	 * Starts as NO_POSITION. It changes only when selectPosition receives an index inside the
	 * current item list.
	 */
	private int     selectedPosition;
	private float   textSize;
	private int     ballSize;
	private int     color;
	private boolean sideBets;

	public BetAmountAdapter(int color, boolean sideBets)
	{
		this.color = color;
		this.sideBets = sideBets;
		selectedPosition = RecyclerView.NO_POSITION;
	}

	public void clearSelection()
	{
		// The bounds check protects against a stored index that lies beyond a shorter item list
		// set later.
		if (selectedPosition != RecyclerView.NO_POSITION &&
				selectedPosition < items.size())
		{
			((GameSelectionItem) items.get(selectedPosition)).setSelection(false);
			notifyItemChanged(selectedPosition);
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
	 * An invalid position still clears the old choice but selects nothing. For example, with 5
	 * items and index 2 selected, selectPosition(10) deselects item 2, leaves no item selected,
	 * and keeps selectedPosition at 2.
	 */
	public void selectPosition(int position)
	{
		clearSelection();
		if (position != RecyclerView.NO_POSITION &&
				position < items.size())
		{
			((GameSelectionItem) items.get(position)).setSelection(true);
			notifyItemChanged(position);
			selectedPosition = position;
		}
	}

	@Override
	public int getItemLayoutId(int viewType)
	{
		return R.layout.adapter_dashboard_kino_row_amount_button;
	}

	@Override
	public BaseHolder createViewHolder(View view, int viewType)
	{
		return new ViewHolder(view);
	}

	class ViewHolder extends BaseHolder
	{
		@BindView(R.id.adapter_dashboard_kino_row_amount_txt)
		TextView mBetAmountTxt;

		ViewHolder(View view)
		{
			super(view);
			// Size and colours are applied once per holder from the values given to setDimens,
			// which must be set before the adapter creates holders.
			mBetAmountTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			mBetAmountTxt.getLayoutParams().height = ballSize;
			mBetAmountTxt.getLayoutParams().width = ballSize;
			mBetAmountTxt.setTextColor(
					BackgroundUtils.createColorStateList(view.getContext(),
							R.color.white,
							R.color.kino_blue));
			mBetAmountTxt.setBackground(buildBackground());
		}

		private StateListDrawable buildBackground()
		{
			// Retrieves the selected amount button color.
			int shadowId = R.color.gold;
			// The selected fill is gold, or orange when the adapter was built for side bets.
			if (sideBets)
			{
				shadowId = R.color.orange;
			}
			int shadowColor = ContextCompat.getColor(itemView.getContext(), shadowId);
			Drawable selected = BackgroundUtils.createColoredDrawable(itemView.getContext(), shadowColor, R.drawable.shape_kino_amount_button);
			Drawable unselected = BackgroundUtils.createColoredDrawable(itemView.getContext(), color, R.drawable.shape_kino_amount_button);
			StateListDrawable background = new StateListDrawable();
			// The selected state uses the highlight colour; every other state uses the colour
			// passed to the constructor.
			background.addState(new int[]{android.R.attr.state_selected}, selected);
			background.addState(new int[]{-android.R.attr.state_selected}, unselected);
			return background;
		}

		@Override
		public void bind(Object data, int position)
		{
			bindItem((GameSelectionItem) data, position);
		}

		public void bindItem(GameSelectionItem item, int position)
		{
			// Toggling selected switches both the background and the text colour through their
			// state lists.
			mBetAmountTxt.setSelected(item.isSelection());
			// The item number is parsed as an int, so a non-numeric value throws
			// NumberFormatException.
			mBetAmountTxt.setText(itemView.getContext().getString(
					R.string.quantity_suffix,
					Integer.parseInt(item.getNumber())));
		}
	}
}
