/*
 * ListAdapter of the member menu's rows. DIFF matches rows by title resource and compares them by
 * data-class equality. The login flag lives outside the list, so changing it redraws every row.
 * Each bind works out whether the row is enabled from the flag and the row's membersOnly, and
 * disabled rows are drawn at half opacity. A click hands the row's title resource to the callback
 * as its id.
 */
package gr.dorberen.ui.loyalty.menu

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gr.dorberen.databinding.LoyaltyMenuItemBinding

/**
 * The member menu's rows. A row only members may open is dimmed and does nothing until the user
 * has joined.
 */
class LoyaltyMenuAdapter(
    private var isUserLoggedIn: Boolean,
    private val onItemClicked: (Int) -> Unit
) : ListAdapter<LoyaltyMenuItem, LoyaltyMenuAdapter.ViewHolder>(DIFF) {

    @SuppressLint("NotifyDataSetChanged")
    fun setLoggedIn(loggedIn: Boolean) {
        // The flag is not part of the items DiffUtil compares, so submitList would not rebind rows
        // on a login change. A full refresh is the only way to redraw them, and it is skipped when
        // the flag is unchanged.
        if (isUserLoggedIn != loggedIn) {
            isUserLoggedIn = loggedIn
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LoyaltyMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val enabled = isUserLoggedIn || !item.membersOnly
        holder.binding.menuTitleTxt.setText(item.titleRes)
        holder.binding.menuItemLayout.alpha = if (enabled) 1f else 0.5f
        // Captures enabled as it was at this bind. setLoggedIn's full refresh rebinds every row,
        // so clicks follow a login change.
        holder.binding.menuItemLayout.setOnClickListener {
            if (enabled) onItemClicked(item.titleRes)
        }
    }

    class ViewHolder(val binding: LoyaltyMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<LoyaltyMenuItem>() {
            // Titles double as ids, so two rows with the same title would count as the same row.
            override fun areItemsTheSame(oldItem: LoyaltyMenuItem, newItem: LoyaltyMenuItem) =
                oldItem.titleRes == newItem.titleRes

            override fun areContentsTheSame(oldItem: LoyaltyMenuItem, newItem: LoyaltyMenuItem) =
                oldItem == newItem
        }
    }
}
