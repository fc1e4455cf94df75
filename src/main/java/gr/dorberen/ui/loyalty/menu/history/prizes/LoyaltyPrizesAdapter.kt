/*
 * Binds each Prize to a loyalty_prize_item row, looking its views up by id on every bind, and
 * passes the tapped prize itself to onPrizeClicked. setItems replaces the whole list and redraws
 * every row, with no diffing.
 */
package gr.dorberen.ui.loyalty.menu.history.prizes

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.glide.GlideApp
import gr.dorberen.R
import gr.dorberen.domain.loyalty.prize.Prize

/** The won prizes: image, label, status and the date won; a tap hands the prize on. */
class LoyaltyPrizesAdapter(
    private val onPrizeClicked: (Prize) -> Unit
) : RecyclerView.Adapter<LoyaltyPrizesAdapter.ViewHolder>() {

    private var items: List<Prize> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Prize>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.loyalty_prize_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prize = items[position]
        val view = holder.itemView
        // Glide ties the load to the row's image view, so when a row is recycled the new load
        // replaces the previous one.
        GlideApp.with(view).load(prize.prizeHistoryImg.localeString).into(view.findViewById<ImageView>(R.id.prizeImg)!!)
        view.findViewById<TextView>(R.id.prizeLabelTxt)!!.text = prize.label
        view.findViewById<TextView>(R.id.prizeStatusTxt)!!.text = prize.status
        view.findViewById<TextView>(R.id.prizeDateTxt)!!.text = prize.dateOfWinning
        // The listener is reset on every bind, so a recycled row always reports the prize it now
        // shows.
        view.setOnClickListener { onPrizeClicked(prize) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
