/*
 * Shows a monthly draw's prizes in a RecyclerView. setItems swaps in a new list and redraws every
 * row, and each bind sets the row's icon from the prize's resource id and its text from the label.
 */
package gr.dorberen.ui.loyalty.menu.monthly_draws

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gr.dorberen.R
import gr.dorberen.domain.loyalty.monthly_draw_prize.MonthlyDrawPrize

/** The prizes of a monthly draw: each one's icon and label. */
class PrizeAdapter : RecyclerView.Adapter<PrizeAdapter.ViewHolder>() {

    private var items: List<MonthlyDrawPrize> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<MonthlyDrawPrize>) {
        items = list
        // The whole list redraws on every call, with no diffing, which is why the lint check above
        // is suppressed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.loyalty_monthly_draw_prize_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The views are looked up again on each bind, and the !! fails at once if the layout lacks
        // either id.
        holder.itemView.findViewById<ImageView>(R.id.prizeIconImg)!!.setImageResource(item.icon)
        holder.itemView.findViewById<TextView>(R.id.prizeLabelTxt)!!.text = item.label
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
