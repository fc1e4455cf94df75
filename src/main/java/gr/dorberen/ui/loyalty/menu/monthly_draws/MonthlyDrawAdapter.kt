/*
 * Shows each MonthlyDraw as a row with title and date from loyalty_monthly_draw_item and passes
 * the tapped draw to the callback. setItems swaps the list and redraws every row.
 */
package gr.dorberen.ui.loyalty.menu.monthly_draws

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gr.dorberen.R
import gr.dorberen.domain.loyalty.monthly_draw.MonthlyDraw

/** The past monthly draws: title and date; a tap hands the draw on. */
class MonthlyDrawAdapter(
    private val onMonthlyDrawClicked: (MonthlyDraw) -> Unit
) : RecyclerView.Adapter<MonthlyDrawAdapter.ViewHolder>() {

    private var items: List<MonthlyDraw> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<MonthlyDraw>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.loyalty_monthly_draw_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Views are looked up by id on every bind, and the !! fails fast if the layout lacks one.
        holder.itemView.findViewById<TextView>(R.id.monthlyDrawTitleTxt)!!.text = item.title
        holder.itemView.findViewById<TextView>(R.id.monthlyDrawDateTxt)!!.text = item.date
        // The listener is reset on every bind, so a recycled row reports the draw it now shows.
        holder.itemView.setOnClickListener { onMonthlyDrawClicked(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
